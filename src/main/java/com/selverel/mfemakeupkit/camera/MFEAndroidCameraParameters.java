package com.selverel.mfemakeupkit.camera;

/**
 * Camera settings handed to the makeup engine: which camera and whether it focuses continuously.
 */
public class MFEAndroidCameraParameters {

    public boolean isFrontCamera = true;
    public boolean isContinuousAutoFocusOn = false;

    public MFEAndroidCameraParameters() {
    }
}
