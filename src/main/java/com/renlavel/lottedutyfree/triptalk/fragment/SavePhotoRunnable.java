/*
 * Runs on the UI thread after a successful pixel copy: it saves the copied bitmap again to
 * outputFile with saveBitmap, then shows it with showCapturedPhoto.
 */
package com.renlavel.lottedutyfree.triptalk.fragment;

class SavePhotoRunnable implements Runnable {
    final PixelCopyCallback callback;

    SavePhotoRunnable(PixelCopyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PixelCopyCallback pixelCopyCallback = this.callback;
        pixelCopyCallback.fragment.saveBitmap(pixelCopyCallback.bitmap, pixelCopyCallback.fragment.outputFile.getPath());
        pixelCopyCallback = this.callback;
        pixelCopyCallback.fragment.showCapturedPhoto(pixelCopyCallback.bitmap);
    }
}
