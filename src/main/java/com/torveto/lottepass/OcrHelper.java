/*
 * Wraps the passport OCR call: recognize decodes encoded image bytes into pixels and passes them
 * to the native recognizer. On the success code it writes the full image and the recognized crop
 * to the two given paths through saveBitmap, and returns the text decoded as KSC-5601.
 */
package com.torveto.lottepass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.d2r.ocr.passporta.lib.cD2RPassportA;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class OcrHelper {
    /**
     * Static, so each constructor whose context implements OcrListener replaces the listener for
     * all instances.
     */
    public static OcrListener listener;
    public Context context;

    public OcrHelper(Context context) {
        this.context = context;
        if (context instanceof OcrListener)
            listener = (OcrListener) context;
    }


    /****************************************************************************************
     * Runs the passport OCR on the image data; on success stores the full and the cropped
     * image and returns the recognized text, otherwise returns an empty string.
     ****************************************************************************************/
    public static String recognize(String originPath, String cropPath, byte[] data, long[] mpResult) {
        // Stays empty unless the recognizer returns 100; a bitmap that cannot be decoded makes the
        // method return null instead, before data is zeroed.
        String mResultStr = "";
        BitmapFactory.Options mOptions = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel, half of what ARGB_8888 needs.
        mOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap mCurrentBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, mOptions);
        if (mCurrentBitmap == null)
            return null;
        int width = mCurrentBitmap.getWidth();
        int height = mCurrentBitmap.getHeight();
        int[] pixels = new int[width * height];
        // Both offsets evaluate to 0, so the whole bitmap is copied row by row into pixels.
        mCurrentBitmap.getPixels(pixels, 0, width, (width - width) / 2, (height - height) / 2, width, height);
        int[] coPosArray = new int[4];
        byte[] resultStr = new byte[255];
        long lResult = 0;
        try {
            lResult = cD2RPassportA.c(width, height, pixels, resultStr, coPosArray);
            // The recognizer fills coPosArray as left, top, right, bottom; clamping to the bitmap
            // keeps the crop below inside getPixels bounds.
            if (coPosArray[0] < 0) {
                coPosArray[0] = 0;
            }
            if (coPosArray[1] < 0) {
                coPosArray[1] = 0;
            }
            if (coPosArray[2] > width) {
                coPosArray[2] = width;
            }
            if (coPosArray[3] > height) {
                coPosArray[3] = height;
            }
            if (lResult == 100) {
                try {
                    mResultStr = new String(resultStr, "KSC-5601");
                } catch (UnsupportedEncodingException e) {
                    mResultStr = "";
                }
                // Callers must pass an array of at least one element; it is written only on
                // success.
                mpResult[0] = 100;
                saveBitmap(originPath, pixels, width, height);
                int cropWidth = coPosArray[2] - coPosArray[0];
                int cropHeight = coPosArray[3] - coPosArray[1];
                int[] cropPixs = new int[cropHeight * cropWidth];
                mCurrentBitmap.getPixels(cropPixs, 0, cropWidth, coPosArray[0], coPosArray[1], cropWidth, cropHeight);
                saveBitmap(cropPath, cropPixs, cropWidth, cropHeight);
            }
        } catch (Exception e) {
            Log.d("COCO", String.valueOf(e.getMessage()));
        } catch (Throwable th) {
            Log.d("COCO", String.valueOf(th.getMessage()));
        } finally {
            // Runs on success and failure alike: the bitmap is recycled and the caller's data
            // array is overwritten with zeros, so its contents are gone afterwards.
            mCurrentBitmap.recycle();
            Arrays.fill(data, (byte) 0);
        }

        return mResultStr;
    }

    /**
     * Rebuilds an ARGB_8888 bitmap from width*height pixels, so data must hold at least that many,
     * and writes it as JPEG at quality 100; file errors are logged, not thrown.
     */
    public static void saveBitmap(String filename, int[] data, int width, int height) {
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        createBitmap.setPixels(data, 0, width, 0, 0, width, height);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filename);
            createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            FileUtils.logError("saveBitmap FileNotFoundException:" + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    FileUtils.logError("saveBitmap IOException:" + e.getMessage());
                }
            }
        }
    }

    /**
     * Has no methods; only the constructor checks for it.
     */
    public interface OcrListener {

    }
}
