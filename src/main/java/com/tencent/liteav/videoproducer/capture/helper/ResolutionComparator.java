/*
 * A stateless, shared raw Comparator that sorts camera resolutions by delegating to
 * CameraCaptureController.compareResolution.
 */
package com.tencent.liteav.videoproducer.capture.helper;

import java.util.Comparator;

/**
 * 摄像头 Resolution 比较器
 */
final class ResolutionComparator implements Comparator {

    private static final ResolutionComparator INSTANCE = new ResolutionComparator();

    private ResolutionComparator() {

    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both elements must be int arrays, or the cast throws ClassCastException.
        return CameraCaptureController.compareResolution((int[]) o1, (int[]) o2);
    }
}
