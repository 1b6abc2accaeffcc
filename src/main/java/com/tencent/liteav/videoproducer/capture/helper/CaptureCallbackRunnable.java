/*
 * Packs the arguments of a camera2 capture-completion callback into a Runnable, so that the owning
 * CaptureSessionCallback's completedInternal can be invoked later by whatever runs it, with the
 * values fixed when the Runnable was made.
 */
package com.tencent.liteav.videoproducer.capture.helper;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

final class CaptureCallbackRunnable implements Runnable {

    private final CameraCaptureController.CaptureSessionCallback owner;
    private final TotalCaptureResult    result;
    private final CameraCaptureSession  session;
    private final CaptureRequest        request;

    private CaptureCallbackRunnable(
            CameraCaptureController.CaptureSessionCallback owner,
            TotalCaptureResult result,
            CameraCaptureSession session,
            CaptureRequest request) {
        this.owner = owner;
        this.result = result;
        this.session = session;
        this.request = request;
    }

    /**
     * Each call builds a new instance. The return type is plain Runnable, so callers see only
     * run().
     */
    public static Runnable create(
            CameraCaptureController.CaptureSessionCallback owner,
            TotalCaptureResult result,
            CameraCaptureSession session,
            CaptureRequest request) {
        return new CaptureCallbackRunnable(owner, result, session, request);
    }

    @Override
    public void run() {
        // The arguments are passed as result, session, request, which is a different order from
        // the constructor's parameters.
        owner.completedInternal(result, session, request);
    }
}
