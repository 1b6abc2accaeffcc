/*
 * Runs under Robolectric and checks two camera capture helpers. One test sorts resolutions with
 * the shared comparator. The other checks that a completed capture reaches its controller only
 * through the controller's handler.
 */
package com.tencent.liteav.videoproducer.capture.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaptureHelperTest {

    @Test
    @SuppressWarnings("unchecked")
    public void resolutionsSortSmallestFirst() {
        List<int[]> sizes = new ArrayList<>(Arrays.asList(
                new int[]{1920, 1080}, new int[]{720, 1280}, new int[]{640, 480}, new int[]{1280, 720}));
        sizes.sort(ResolutionComparator.getInstance());
        // Expected order by pixel count, smallest first. The two 921600-pixel sizes keep 720×1280
        // before 1280×720.
        int[][] expected = {{640, 480}, {720, 1280}, {1280, 720}, {1920, 1080}};
        assertArrayEquals(expected, sizes.toArray(new int[0][]));
    }

    @Test
    public void captureCompletionReachesItsOwnerOnTheOwnersThread() {
        CameraCaptureController controller = new CameraCaptureController(new Handler(Looper.getMainLooper()));
        TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().setSequenceId(7).build();
        // The callback is called directly with null session and request; only the result object
        // matters here.
        controller.new CaptureSessionCallback().onCaptureCompleted(null, null, result);
        // Still zero: the completion is posted to the main looper's handler, not recorded inline.
        assertEquals(0, controller.getCompletedCaptures());
        // Running the queued main-looper work delivers it: the count becomes 1 and the stored
        // result is the very same object.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.getCompletedCaptures());
        assertSame(result, controller.getLastResult());
    }
}
