// Stand-in for the LiteAV SDK's CameraCaptureController (com.tencent.liteav, SDK internals, not
// served): orders camera resolutions, and its capture-session callback hands each completed capture
// to the controller's thread (through CaptureCallbackRunnable), where the controller keeps it.
package com.tencent.liteav.videoproducer.capture.helper;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;

class CameraCaptureController {
    private final Handler handler;
    private TotalCaptureResult lastResult;
    private int completedCaptures;

    CameraCaptureController(Handler handler) {
        this.handler = handler;
    }

    /** Orders [width, height] pairs by pixel count, then by width: smaller first. */
    static int compareResolution(int[] a, int[] b) {
        int byArea = Long.compare((long) a[0] * a[1], (long) b[0] * b[1]);
        return byArea != 0 ? byArea : Integer.compare(a[0], b[0]);
    }

    TotalCaptureResult getLastResult() {
        return lastResult;
    }

    int getCompletedCaptures() {
        return completedCaptures;
    }

    class CaptureSessionCallback extends CameraCaptureSession.CaptureCallback {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            handler.post(CaptureCallbackRunnable.create(this, result, session, request));
        }

        void completedInternal(TotalCaptureResult result, CameraCaptureSession session, CaptureRequest request) {
            lastResult = result;
            completedCaptures++;
        }
    }
}
