/*
 * Receives the PixelCopy result on the copier HandlerThread, writes the bitmap as a JPEG at
 * quality 80 to the fragment's outputFile, and, when the write succeeds and the fragment still has
 * an activity, posts a SavePhotoRunnable to the UI thread to show the photo. The copier thread is
 * quit at the end.
 */
package com.renlavel.lottedutyfree.triptalk.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;

import com.renlavel.lottedutyfree.common.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    final Bitmap bitmap;
    final CamCoderFragment fragment;
    final HandlerThread thread;

    PixelCopyCallback(CamCoderFragment fragment, Bitmap bitmap, HandlerThread thread) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.thread = thread;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        boolean saveFailed = false;
        // 0 is PixelCopy.SUCCESS; on any other result nothing is written or shown.
        if (copyResult == 0 && this.bitmap != null) {
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(this.fragment.outputFile);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                os.writeTo(outputStream);
                outputStream.flush();
            } catch (IOException e) {
                saveFailed = true;
                Logger.error(CamCoderFragment.TAG, "exception =" + e.toString());
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            Activity activity = this.fragment.getActivity();
            if (!saveFailed && activity != null) {    // UI 쓰레드
                activity.runOnUiThread(new SavePhotoRunnable(this));
            }
        }
        // Runs on every result, so each capture's thread ends after its one callback.
        this.thread.quitSafely();


    }
}
