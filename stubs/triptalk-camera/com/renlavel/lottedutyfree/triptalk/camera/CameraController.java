// Stand-in for the trip talk camera recorder (a camera preview with a video encoder; its code is not in the
// tree and Maven Central does not serve it). Camera stand-in: no camera is opened and nothing is recorded;
// the callbacks report the steps a camera goes through, so the capture screen runs.
package com.renlavel.lottedutyfree.triptalk.camera;

import android.app.Activity;

import com.renlavel.lottedutyfree.selverel.MakeupActivity.CameraFacing;
import com.renlavel.lottedutyfree.triptalk.camera.preview.CameraPreview;

/**
 * Collects the settings of one camera session and opens it with build().
 */
public class CameraController {

    private final Activity activity;
    private final CameraPreview preview;
    private CameraEventListener callback;
    private int videoWidth;
    private int videoHeight;
    private int photoWidth;
    private int photoHeight;
    private CameraFacing cameraFacing = CameraFacing.BACK;
    private boolean muted;

    public CameraController(Activity activity, CameraPreview preview) {
        this.activity = activity;
        this.preview = preview;
    }

    public void setCallback(CameraEventListener callback) {
        this.callback = callback;
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void setPhotoSize(int width, int height) {
        this.photoWidth = width;
        this.photoHeight = height;
    }

    public void setCameraFacing(CameraFacing cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /** Opens the camera with these settings; the callback hears from it on the main thread. */
    public CameraHelper build() {
        return new CameraHelper(callback);
    }
}
