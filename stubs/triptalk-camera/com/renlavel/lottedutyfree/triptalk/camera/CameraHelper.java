// Stand-in for the trip talk camera recorder (a camera preview with a video encoder; its code is not in the
// tree and Maven Central does not serve it). Camera stand-in: no camera is opened and nothing is recorded;
// the callbacks report the steps a camera goes through, so the capture screen runs.
package com.renlavel.lottedutyfree.triptalk.camera;

import android.os.Handler;
import android.os.Looper;

/**
 * One open camera session: records to a file path, focuses on a touched point and is released once.
 * Every callback is delivered on the main thread.
 */
public class CameraHelper {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CameraEventListener listener;
    private boolean recording;
    private boolean released;

    CameraHelper(CameraEventListener listener) {
        this.listener = listener;
        // The stand-in camera is ready at once: it has no flash and its focus is settled.
        post(() -> {
            if (!released) {
                listener.onGetFlashSupport(false);
                listener.onCameraFocusChangeComplete();
            }
        });
    }

    public void startRecording(String filePath) {
        if (released || recording) {
            return;
        }
        recording = true;
        post(() -> listener.onRecordStart());
    }

    /** Ends a recording in progress; without one it does nothing. */
    public void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        post(() -> listener.onRecordComplete());
    }

    public void setFocusPoint(float x, float y, int width, int height) {
        post(() -> {
            if (!released) {
                listener.onCameraFocusChangeComplete();
            }
        });
    }

    /** Closes the camera; the listener then hears that the camera thread has finished. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        recording = false;
        post(() -> listener.onCameraThreadFinish());
    }

    private void post(Runnable runnable) {
        if (listener != null) {
            mainHandler.post(runnable);
        }
    }
}
