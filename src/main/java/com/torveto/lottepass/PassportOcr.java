/*
 * Runs a recognizer over image bytes and returns its text. recognize decodes the bytes to an
 * RGB_565 bitmap, copies the pixels into an int array and passes them to cD2RPassportA.c. Only
 * when that call returns 100 does it decode the line buffer as KSC-5601, set lReserved[0] to 100
 * and write the pixels to two JPEG files through saveBitmap. It then recycles the bitmap and
 * zeroes the caller's byte array.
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

public class PassportOcr {

    public interface OcrHost {

    }

    public Context context;

    public PassportOcr(Context context) {
        this.context = context;
        if (this.context instanceof OcrHost) {
        }
    }

    public static String recognize(String filepath1, String filepath2, byte[] data, long[] lReserved) {

        BitmapFactory.Options options =  new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        String mrz = "";

        // Undecodable bytes return null, and data is left untouched. Every later path returns a
        // string, which is empty when the result code is not 100.
        if (bmp == null)
            return null;

        int width  = bmp.getWidth();
        int height = bmp.getHeight();

        // The array needs one int per pixel; for example, a 1280 by 720 image needs 921,600 ints.
        int[] pixels = new int[width * height];

        bmp.getPixels(pixels, 0, width, (bmp.getWidth()-width)/2, (bmp.getHeight()-height)/2, width, height);

        byte lineBuffer[] = new byte[255];
        int lineLength[]  = new int[4];

        try {
            if (cD2RPassportA.c(width, height, pixels, lineBuffer, lineLength) == 100L) {
                try {
                    String original = new String(lineBuffer, "KSC-5601");
                    mrz = original;
                } catch (UnsupportedEncodingException ue) {
                }
                // lReserved needs at least one element. If it is empty, an exception is thrown
                // here and caught below, and both saves are skipped.
                lReserved[0] = 100L;
                saveBitmap(filepath1, pixels, width, height);
                saveBitmap(filepath2, pixels, width, height);
            }
        } catch (Exception e) {
            Log.d("COCO", String.valueOf(e.getMessage()));
        } catch (Throwable t) {
            Log.d("COCO", String.valueOf(t.getMessage()));
        }

        bmp.recycle();
        // This overwrites the caller's array in place.
        Arrays.fill(data, (byte) 0);
        return mrz;
    }

    /**
     * pixels must hold at least width times height entries in row order. A path that cannot be
     * opened is logged rather than thrown.
     */
    public static void saveBitmap(String filepath, int[] pixels, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filepath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            AppUtils.appendLog("saveBitmap FileNotFoundException:" + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    AppUtils.appendLog("saveBitmap IOException:" + e.getMessage());
                }
            }
        }
    }
}
