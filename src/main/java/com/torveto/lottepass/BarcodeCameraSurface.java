/*
 * Shows the camera preview on a SurfaceView and drives the camera from the surface callbacks.
 * surfaceCreated opens the camera, picks a picture size and binds the preview display.
 * surfaceChanged picks a preview size against the screen, applies the scan-mode settings and
 * restarts the preview. surfaceDestroyed stops and releases the camera. The three callbacks share
 * the handle mcCamera, and when it is null, after a failed bind or after release, surfaceChanged
 * does nothing.
 */
package com.torveto.lottepass;

import android.content.Context;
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
import java.util.Iterator;
import java.util.List;

class BarcodeCameraSurface extends SurfaceView implements SurfaceHolder.Callback {

    private final boolean    mbFlashLight    = true;
    private final Point      msPictureSize   = new Point();
    public        Point      msPreviewSize   = new Point();
    /**
     * Scan mode read by both setup callbacks: 9 leaves colour and focus at their defaults, any
     * other value sets mono and macro, 2 turns on the torch, and 1 lowers the picture-width
     * threshold to 1600.
     */
    public        int        miScanMode      = 9;
    /**
     * When true, chooseOptimalSize accepts only an exact screen-size match and otherwise falls
     * back to the camera's current preview size; when false it also takes the closest aspect
     * ratio.
     */
    public        boolean    mbCustomRatio   = true;
    @SuppressWarnings("FieldCanBeLocal")
    private final boolean    mbFullScreen    = false;
              /**
               * Shared by all three surface callbacks; it is null before surfaceCreated, after a
               * failed preview bind and after surfaceDestroyed.
               */
              Camera     mcCamera;
              SurfaceHolder msHolder;

    @SuppressWarnings("FieldCanBeLocal")
    private final Context mcContext;

    public BarcodeCameraSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mcContext  = context;
        this.msHolder   = this.getHolder();
        // Registering this view as its own callback ties camera open, configure and release to the
        // surface lifecycle.
        this.msHolder.addCallback(this);
        this.msHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Skips sizes outside 400x376 to 4160x3120 pixels and turns each remaining size long side
     * first; an exact match ends the search, otherwise the smallest ratio gap wins, with ties
     * going to the larger area. Example with mbCustomRatio false and a 2340x1080 screen (ratio
     * about 2.17): 1920x1080 is off by about 0.39 and 2160x1080 by about 0.17, so 2160x1080 is
     * chosen.
     */
    private Point chooseOptimalSize(Camera.Parameters parameters, Point screenSize) {
        List<Camera.Size> supportedSizes = parameters.getSupportedPreviewSizes();
        Point bestSize;
        if (supportedSizes == null) {
            Camera.Size currentSize = parameters.getPreviewSize();
            bestSize = new Point(currentSize.width, currentSize.height);
        } else {
            ArrayList<Camera.Size> sortedSizes = new ArrayList<>(supportedSizes);
            // Sorts a copy by area, largest first: returning -1 when the first size is bigger puts
            // it ahead.
            Collections.sort(sortedSizes, new Comparator() {
                public int compareSizeArea(Camera.Size size1, Camera.Size size2) {
                    int area1 = size1.height * size1.width;
                    int area2 = size2.height * size2.width;
                    if (area2 < area1) {
                        return -1;
                    }
                    if (area2 > area1) {
                        return 1;
                    }
                    return 0;
                }

                public int compare(Object o1, Object o2) {
                    return compareSizeArea((Camera.Size) o1, (Camera.Size) o2);
                }
            });
            float screenRatio = (float) screenSize.x / screenSize.y;
            int minArea = 400 * 376;
            int maxArea = 4160 * 3120;
            float bestRatioDiff = Float.POSITIVE_INFINITY;
            bestSize = null;
            Iterator<Camera.Size> iterator = sortedSizes.iterator();
            while (iterator.hasNext()) {
                Camera.Size size = iterator.next();
                int width = size.width;
                int height = size.height;
                int area = width * height;
                if (area >= minArea && area <= maxArea) {
                    boolean portrait = width < height;
                    int longSide = portrait ? height : width;
                    int shortSide = portrait ? width : height;
                    if (longSide == screenSize.x && shortSide == screenSize.y) {
                        bestSize = new Point(width, height);
                        break;
                    }
                    float ratio = (float) longSide / shortSide;
                    float ratioDiff = Math.abs(ratio - screenRatio);
                    if (!mbCustomRatio && ratioDiff < bestRatioDiff) {
                        bestRatioDiff = ratioDiff;
                        bestSize = new Point(width, height);
                    }
                }
            }
            // Reached when no size lies in the area range, or when mbCustomRatio is true and
            // nothing matched exactly.
            if (bestSize == null) {
                Camera.Size currentSize = parameters.getPreviewSize();
                bestSize = new Point(currentSize.width, currentSize.height);
            }
        }
        return bestSize;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        PreferenceManager.getDefaultSharedPreferences(this.mcContext);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // x is the larger side in both landscape and portrait, matching the normalised candidates.
        int longSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int shortSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        Point screenSize = new Point(longSide, shortSide);
        if (this.mcCamera == null) {
            return;
        }
        Camera.Parameters cameraParameters = this.mcCamera.getParameters();
        cameraParameters.getMaxExposureCompensation();
        cameraParameters.getMinExposureCompensation();
        cameraParameters.setExposureCompensation(0);
        Point previewSize = chooseOptimalSize(cameraParameters, screenSize);
        this.msPreviewSize = previewSize;
        cameraParameters.setPreviewSize(previewSize.x, previewSize.y);
        if (miScanMode != 9) {
            cameraParameters.setColorEffect("mono");
            cameraParameters.setFocusMode("macro");
        }
        if ((mbFlashLight) && (miScanMode == 2)) {
            cameraParameters.setFlashMode("torch");
        } else {
            cameraParameters.setFlashMode("off");
        }
        // Preview is stopped before setParameters because the camera API does not allow the
        // preview size to change while preview runs; startPreview then resumes with the new size
        // and modes.
        this.mcCamera.stopPreview();
        this.mcCamera.setParameters(cameraParameters);
        this.mcCamera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open() with no argument opens the first back-facing camera.
        this.mcCamera = Camera.open();
        Camera.Parameters cameraParameters = this.mcCamera.getParameters();
        List<Camera.Size> localList = cameraParameters.getSupportedPictureSizes();
        // Sorts the parameters' own picture-size list in place, largest area first.
        java.util.Collections.sort(localList, new Comparator() {
            public int compareSizeArea(Camera.Size size1, Camera.Size size2) {
                int area1 = size1.height * size1.width;
                int area2 = size2.height * size2.width;
                if (area2 < area1) {
                    return -1;
                }
                if (area2 > area1) {
                    return 1;
                }
                return 0;
            }

            public int compare(Object o1, Object o2) {
                return compareSizeArea((Camera.Size) o1, (Camera.Size) o2);
            }
        });
       this.msPictureSize.x = localList.get(0).width;
       this.msPictureSize.y = localList.get(0).height;
        // The loop steps to the next smaller size while its width is at least minWidth and stops
        // at the first narrower one. In mode 1 with sizes 4160x3120, 3264x2448, 1920x1080 and
        // 1280x720 it ends on 1920x1080; with 100000, no size of that width keeps the largest.
        int minWidth = (miScanMode == 1) ? 1600 : 100000;
        int index = 1;
        while ((index < localList.size()) && (localList.get(index).width >= minWidth)) {
           this.msPictureSize.x = localList.get(index).width;
           this.msPictureSize.y = localList.get(index).height;
            index += 1;
        }
        try {
            if (mbFullScreen) {
                this.mcCamera.setDisplayOrientation(90);
            }
            this.mcCamera.setPreviewDisplay(this.msHolder);
            cameraParameters.setPictureSize(this.msPictureSize.x, this.msPictureSize.y);
            this.mcCamera.setParameters(cameraParameters);
            return;
        } catch (IOException localIOException) {
            // Releasing and clearing the handle on failure lets surfaceChanged and
            // surfaceDestroyed skip the camera.
            this.mcCamera.release();
            this.mcCamera = null;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.mcCamera != null) {
            this.mcCamera.stopPreview();
            this.mcCamera.release();
            this.mcCamera = null;
        }
    }
}
