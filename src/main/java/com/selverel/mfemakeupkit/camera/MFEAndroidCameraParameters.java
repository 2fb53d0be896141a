package com.selverel.mfemakeupkit.camera;

/**
 * Camera settings handed to the makeup engine: which camera and whether it focuses continuously.
 */
public class MFEAndroidCameraParameters {

    public boolean isFrontCamera = true;
    public boolean isContinuousAutoFocusOn = false;

    public MFEAndroidCameraParameters() {
    }

    /** Additional clockwise rotation applied to the camera feed on top of the camera's own orientation. */
    public enum CameraRotation {
        ROTATE_0,
        ROTATE_90,
        ROTATE_180,
        ROTATE_270
    }
}
