package com.selverel.mfemakeupkit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters;
import com.selverel.mfemakeupkit.data.MFETrackingData;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;

import java.util.ArrayList;

/**
 * Plain stand-in for the makeup engine (face tracking and rendering; a native engine that is not
 * part of this build). It keeps the look, the camera settings and the callbacks it is given; a
 * photo is reported back unchanged with no face points, the camera feed delivers no frames and a
 * capture returns the last photo as both outputs.
 */
public class MFEMakeupEngine {

    public enum Region {
        US, EU, CN
    }

    public interface MFEMakeupEngineErrorCallback {
        void onMakeupEngineError(ArrayList<Throwable> errors);
    }

    public interface CameraErrorCallback {
        void onCameraError(String message, Throwable throwable);
    }

    public interface ImageProcessedCallback {
        void onImageProcessed(MFETrackingData trackingData);
    }

    public interface CaptureCompletionHandler {
        void onCaptured(Bitmap withMakeup, Bitmap rawOutput);
    }

    private final Region region;
    private final MFEMakeupEngineErrorCallback errorCallback;
    private CameraErrorCallback cameraErrorCallback;
    private ImageProcessedCallback cameraFeedCallback;
    private MFEAndroidCameraParameters cameraParameters = new MFEAndroidCameraParameters();
    private MFEMakeupLook look;
    private Bitmap photo;
    private boolean running;

    public MFEMakeupEngine(Context context, Region region, MFEMakeupEngineErrorCallback errorCallback) {
        this.region = region;
        this.errorCallback = errorCallback;
    }

    /** Nothing to load in the stand-in; onLoaded (may be null) runs at once. */
    public void loadResources(Context context, Runnable onLoaded) {
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    public void setCameraErrorCallback(CameraErrorCallback callback) {
        this.cameraErrorCallback = callback;
    }

    public void setCameraParameters(Context context, MFEAndroidCameraParameters parameters) {
        this.cameraParameters = parameters;
    }

    public MFEAndroidCameraParameters getCameraParameters() {
        return cameraParameters;
    }

    public void setImageProcessedCallbackForCameraFeed(ImageProcessedCallback callback) {
        this.cameraFeedCallback = callback;
    }

    public void setMakeupLook(MFEMakeupLook look) {
        this.look = look;
    }

    public MFEMakeupLook getMakeupLook() {
        return look;
    }

    public void startRunningWithCamera(Activity activity) {
        this.photo = null;
        this.running = true;
    }

    /** The photo is kept as the output; the tracking result reports no face points. */
    public void startRunningWithPhoto(Bitmap photo, boolean keepTracking, MFETrackingData knownTracking,
                                      ImageProcessedCallback callback) {
        this.photo = photo;
        this.running = true;
        if (callback != null) {
            callback.onImageProcessed(knownTracking != null ? knownTracking : new MFETrackingData(false));
        }
    }

    public void captureOutputWithCompletionHandler(CaptureCompletionHandler handler) {
        if (handler != null) {
            handler.onCaptured(photo, photo);
        }
    }

    public void onPause() {
        this.running = false;
    }

    public void onResume(Context context) {
        this.running = true;
    }

    public boolean isRunning() {
        return running;
    }
}
