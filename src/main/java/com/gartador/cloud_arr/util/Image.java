/*
 * Holds one image as a Base64 string and as an Android Bitmap, each set and read on its own;
 * setting one never updates the other.
 */
package com.gartador.cloud_arr.util;

import android.graphics.Bitmap;

public class Image {
    private String base64Image;
    private Bitmap bitmapImage;

    public String getBase64Image() {
        return base64Image;
    }

    public Bitmap getBitmapImage() {
        return bitmapImage;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    public void setBitmapImage(Bitmap bitmapImage) {
        this.bitmapImage = bitmapImage;
    }
}
