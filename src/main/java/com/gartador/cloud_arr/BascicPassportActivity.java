package com.gartador.cloud_arr;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain stand-in for the passport SDK's OCR camera screen (it reads the passport's machine
 * readable zone from the camera, a device SDK that is not part of this build). The camera calls
 * only record their state; no frame is read, so no result or size is reported by the stand-in.
 */
public abstract class BascicPassportActivity extends AppCompatActivity {

    private int reScanCount;
    private boolean cameraRunning;

    /** How many times a failed read is retried before the screen gives up. */
    public void setReScanCount(int count) {
        this.reScanCount = count;
    }

    public int getReScanCount() {
        return reScanCount;
    }

    public void pauseCamera() {
        cameraRunning = false;
    }

    public void reStartCamera() {
        cameraRunning = true;
    }

    public boolean isCameraRunning() {
        return cameraRunning;
    }

    /** Whether the device's angle sensor can guide the scan; the stand-in has none. */
    public boolean isAngleSensorUsable() {
        return false;
    }

    /** Size of the camera image and of the view showing it. */
    public abstract void getImageSize(int width, int height, int viewWidth, int viewHeight);

    public abstract void showProgress();

    public abstract void hideProgress();
}
