/*
 * Runs the camera preview for recognition on a SurfaceView. The surface callbacks open the camera
 * and choose the largest picture size, then choose a preview size against the screen and apply the
 * torch setting, then release the camera. Exceptions while opening and configuring are reported
 * through ErrorListener.onError, which surfaceDestroyed also calls after every release. The
 * preview-size search logs the screen, every candidate, each ratio gap and the pick through
 * FileUtils.logError.
 */
package com.torveto.lottepass;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecogCameraSurface extends SurfaceView implements SurfaceHolder.Callback {

    private final boolean mbFullScreen       = false;
    private final Point   msPictureSize      = new Point();
    public        Point   msPreviewSize      = new Point();
    /**
     * Read only in surfaceChanged, so a new value is applied the next time the surface changes.
     */
    public        boolean mbTorchOn          = false;
    /**
     * Shared by the callbacks; set to null after a failed preview bind and after surfaceDestroyed.
     */
    public Camera camera;
    SurfaceHolder msHolder;
    /**
     * Set only when the constructing context implements ErrorListener; otherwise it stays null.
     */
    ErrorListener mErrorListener;

    @SuppressWarnings("FieldCanBeLocal")
    private final Context mcContext;

    public RecogCameraSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcContext = context;
        msHolder = getHolder();
        msHolder.addCallback(this);
        msHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        if (context instanceof ErrorListener)
            mErrorListener = (ErrorListener) context;
    }

    /**
     * Sorts sizes largest area first and skips those of 384000 pixels (400x960) or fewer and those
     * over 4160x3120. Each remaining size is turned long side first; an exact match is returned at
     * once, otherwise the smallest ratio gap wins, ties kept for the larger area. Example: on a
     * 1920x1080 screen a 1080x1920 candidate turns into 1920x1080 and matches, and Point(1080,
     * 1920) is returned in the camera's own order.
     */
    private Point choosePreviewSize(Camera.Parameters parameters, Point targetScreenSize) {
        Point previewSize;
        List<Camera.Size> mlPreviewSize = parameters.getSupportedPreviewSizes();

        if (mlPreviewSize == null) {
            Camera.Size localSize = parameters.getPreviewSize();
            previewSize = new Point(localSize.width, localSize.height);
        } else {
            ArrayList<Camera.Size> mlSortOfPreviewSize = new ArrayList<>(mlPreviewSize);
            Collections.sort(mlSortOfPreviewSize, new Comparator() {
                public int compareSizeArea(Camera.Size s1, Camera.Size s2) {
                    int i = s1.height * s1.width;
                    int j = s2.height * s2.width;
                    if (j < i) {
                        return -1;
                    }
                    if (j > i) {
                        return 1;
                    }
                    return 0;
                }

                public int compare(Object obj1, Object obj2) {
                    return compareSizeArea((Camera.Size) obj1, (Camera.Size) obj2);
                }
            });
            FileUtils.logError("[[########### PreviewSize #############]]");
            FileUtils.logError("Screen Size : " + targetScreenSize.x + ", " + targetScreenSize.y + " : " + ((float) targetScreenSize.x / targetScreenSize.y));
            for (Camera.Size previewSizeLog : mlSortOfPreviewSize) {
                FileUtils.logError(previewSizeLog.width + ", " + previewSizeLog.height + " : " + (float) previewSizeLog.width / previewSizeLog.height);
            }
            float diffAspectRatio;
            float targetAspectRatio = (float) targetScreenSize.x / (float) targetScreenSize.y;
            int minSize = 400 * 960;
            int maxSize = 4160 * 3120;
            float diff = Float.POSITIVE_INFINITY;
            previewSize = null;
            FileUtils.logError("[[########### Diff Check #############]]");
            for (Camera.Size tempSize : mlSortOfPreviewSize) {
                int width = tempSize.width;
                int height = tempSize.height;
                int imageSize = width * height;
                // The lower bound is exclusive here, so a size of exactly 384000 pixels is
                // skipped.
                if (imageSize > minSize && imageSize <= maxSize) {
                    boolean isCandidatePortrait = width < height;
                    int maybeFlippedWidth = isCandidatePortrait ? height : width;
                    int maybeFlippedHeight = isCandidatePortrait ? width : height;
                    if (maybeFlippedWidth == targetScreenSize.x && maybeFlippedHeight == targetScreenSize.y) {
                        // Returning here skips the Best Size log lines below.
                        return new Point(width, height);
                    }
                    float aspectRatio = (float) maybeFlippedWidth / (float) maybeFlippedHeight;
                    diffAspectRatio = Math.abs(aspectRatio - targetAspectRatio);
                    FileUtils.logError(width + ", " + height + " : " + aspectRatio + ", " + diffAspectRatio);
                    if (diffAspectRatio < diff) {
                        previewSize = new Point(width, height);
                        diff = diffAspectRatio;
                    }
                }
            }

            // Falls back to the camera's current size when no candidate is in range.
            if (previewSize == null) {
                Camera.Size defaultSize = parameters.getPreviewSize();
                previewSize = new Point(defaultSize.width, defaultSize.height);
            }
            FileUtils.logError("[[########### Best Size #############]]");
            FileUtils.logError(previewSize.x + ", " + previewSize.y + " : " + (float) previewSize.x / previewSize.y);
        }

        return previewSize;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        PreferenceManager.getDefaultSharedPreferences(mcContext);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int longSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int shortSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        Point screenSize = new Point(longSide, shortSide);
        try {
            // Stopped first because the preview size may not change while preview runs; if camera
            // is null the call throws and the catch reports onError.
            camera.stopPreview();
            Camera.Parameters cameraParameters = camera.getParameters();
            cameraParameters.getMaxExposureCompensation();
            cameraParameters.getMinExposureCompensation();
            cameraParameters.setExposureCompensation(0);
            Point previewSize = choosePreviewSize(cameraParameters, screenSize);
            this.msPreviewSize = previewSize;
            cameraParameters.setPreviewSize(previewSize.x, previewSize.y);
            if (mbTorchOn) {
                cameraParameters.setFlashMode("torch");
            } else {
                cameraParameters.setFlashMode("off");
            }
            camera.setParameters(cameraParameters);
            camera.startPreview();
        } catch (Exception e) {
            mErrorListener.onError();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera.Parameters cameraParameters;

        try {
            // Camera.open() opens the first back-facing camera; if it fails, the outer catch
            // reports onError.
            camera = Camera.open();
            cameraParameters = camera.getParameters();
            List<Camera.Size> localList = cameraParameters.getSupportedPictureSizes();
            java.util.Collections.sort(localList, new Comparator() {
                public int compareSizeArea(Camera.Size s1, Camera.Size s2) {
                    int i = s1.height * s1.width;
                    int j = s2.height * s2.width;
                    if (j < i) {
                        return -1;
                    }
                    if (j > i) {
                        return 1;
                    }
                    return 0;
                }

                public int compare(Object obj1, Object obj2) {
                    return compareSizeArea((Camera.Size) obj1, (Camera.Size) obj2);
                }
            });
            this.msPictureSize.x = localList.get(0).width;
            this.msPictureSize.y = localList.get(0).height;
            // The loop advances only over sizes at least 100000 wide; otherwise the largest-area
            // size at index 0 is kept.
            int mis_width = 100000;
            int i = 1;
            while ((i < localList.size()) && (localList.get(i).width >= mis_width)) {
                this.msPictureSize.x = localList.get(i).width;
                this.msPictureSize.y = localList.get(i).height;
                i += 1;
            }

            try {
                if (mbFullScreen) {
                    camera.setDisplayOrientation(90);
                }
                camera.setPreviewDisplay(msHolder);
                cameraParameters.setPictureSize(msPictureSize.x, msPictureSize.y);
                camera.setParameters(cameraParameters);
            } catch (IOException e) {
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            mErrorListener.onError();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }

        // onError runs on every destroy, even after a clean release, so the listener learns of
        // surface loss the same way as of a failure.
        mErrorListener.onError();
    }

    public interface ErrorListener {
        void onError();
    }

}
