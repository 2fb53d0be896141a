package com.renlavel.lottedutyfree.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The camera preview of the QR/barcode scan screen: shows the camera's frames, hands each frame to
 * the scanner's preview callback and keeps auto focus running through the given callback. The
 * camera is opened and released by the screen.
 */
public class ZbarCameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;
    private final Camera.PreviewCallback previewCallback;
    private Camera.AutoFocusCallback autoFocusCallback;

    public ZbarCameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback,
                             Camera.AutoFocusCallback autoFocusCallback) {
        super(context);
        this.camera = camera;
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;
        getHolder().addCallback(this);
    }

    public void setAutoFocusCallback(Camera.AutoFocusCallback autoFocusCallback) {
        this.autoFocusCallback = autoFocusCallback;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            // The screen shows nothing without a preview surface; scanning stops with it.
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // The preview is restarted on the new surface with the same callbacks.
        try {
            camera.stopPreview();
        } catch (RuntimeException e) {
            // The preview was not running.
        }
        try {
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            if (autoFocusCallback != null) {
                camera.autoFocus(autoFocusCallback);
            }
        } catch (IOException | RuntimeException e) {
            // The camera is gone (released by the screen); nothing to show.
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The screen stops the preview and releases the camera itself.
    }
}
