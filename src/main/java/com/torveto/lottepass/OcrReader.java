/*
 * Turns an encoded camera image into an ARGB pixel array, runs a native recognizer on it, and
 * returns the recognized text decoded as KSC-5601. On success it writes 100 into the caller's
 * result[0] and saves the pixels as JPEG to both paths. decodePASS and decodeInvite follow the
 * same path and differ only in which recognizer runs and what success code it returns. The
 * constructor places a listener-capable Context into a static field shared by every instance.
 */
package com.torveto.lottepass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.d2r.ocr.invitation.lib.cD2RInvitation;
import com.d2r.ocr.passporta.lib.cD2RPassportA;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class OcrReader {
    public interface barcodeListener {
        /**
         * Implemented by the Context passed to the constructor; nothing in this class calls it.
         */
        public void setStopFocus(boolean stopFocus, long size, int[] croppedData);
    }
    /**
     * Static and shared: each constructor call with a listener Context replaces the previous one.
     * A Context that is not a listener leaves the previous value in place.
     */
    public static barcodeListener InterfaceObject;
    public Context context;

    public OcrReader(Context context){
        this.context=context;
        if(this.context instanceof barcodeListener){
            InterfaceObject=(barcodeListener)context;
        }
    }

    /**
     * croppedData must hold at least width*height pixels in row order. The JPEG is written at
     * quality 100, and open or close failures go to idrecog_util's log file instead of
     * propagating.
     */
    public static void saveBitmap(String pathname,final int[] croppedData, final int width, final int height){
        Bitmap bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        bitmap.setPixels(croppedData, 0, width, 0, 0, width, height);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(pathname);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }catch (FileNotFoundException e) {
            idrecog_util.writeLogFile("saveBitmap FileNotFoundException:" + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    idrecog_util.writeLogFile("saveBitmap IOException:" + e.getMessage());
                }
            }
        }
    }

    public static String decodePASS(String orgImagePath, String thumbImagePath, byte[] data, long[] result) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // RGB_565 halves the decode memory; bytes that cannot be decoded give null, which is
        // returned before any recognition.
        Bitmap bitmap=BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if(bitmap==null){
            return null;
        }
        int width=bitmap.getWidth();
        int height=bitmap.getHeight();
        int size = width*height;
        int[] croppedData = new int[size];
        // width and height equal the bitmap's own size, so both offsets are 0 and the whole image
        // is copied; 1920×1080 gives 2,073,600 ints.
        bitmap.getPixels(croppedData, 0, width, (bitmap.getWidth()-width)/2, (bitmap.getHeight()-height)/2, width, height);
        long output = 0;
        // The whole 255-byte buffer is later turned into a String, including any bytes the
        // recognizer leaves unused.
        byte[] temp = new byte[255];
        String Result="";
        try {
            int[] ret = new int[4];
            // The passport recognizer signals success with 100. Any other value leaves Result as
            // "" and result[0] untouched, so callers must preset result[0].
            if ((output = cD2RPassportA.proc(width, height, croppedData, temp, ret)) == 100){
                try {
                    Result = new String(temp, "KSC-5601");
                }catch(UnsupportedEncodingException e){
                }
                result[0] = output;
                saveBitmap(orgImagePath, croppedData, width, height);
                saveBitmap(thumbImagePath, croppedData, width, height);
            }
        } catch (Exception e) {
            Log.d("COCO", String.valueOf(e.getMessage()));
        } catch (Throwable t){
            Log.d("COCO", String.valueOf(t.getMessage()));
        }
        bitmap.recycle();
        // The caller's byte array is zeroed on every path past the null check, success or not.
        Arrays.fill(data, (byte) 0);
        return Result;
    }

    public static String decodeInvite(String orgImagePath, String thumbImagePath, byte[] data, long[] result) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap=BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if(bitmap==null){
            return null;
        }
        int width=bitmap.getWidth();
        int height=bitmap.getHeight();
        int size = width*height;
        int[] croppedData = new int[size];
        bitmap.getPixels(croppedData, 0, width, (bitmap.getWidth()-width)/2, (bitmap.getHeight()-height)/2, width, height);
        long output = 0;
        byte[] temp = new byte[255];
        String Result="";
        try {
            // The invitation recognizer signals success with 1; result[0] is still set to 100, so
            // callers test the same value for both recognizers.
            if ((output = cD2RInvitation.proc(width, height, croppedData, temp)) == 1){
                try {
                    Result = new String(temp, "KSC-5601");
                }catch(UnsupportedEncodingException e){
                }
                result[0] = 100;
                saveBitmap(orgImagePath, croppedData, width, height);
                saveBitmap(thumbImagePath, croppedData, width, height);
            }
        } catch (Exception e) {
            Log.d("COCO", String.valueOf(e.getMessage()));
        } catch (Throwable t){
            Log.d("COCO", String.valueOf(t.getMessage()));
        }
        bitmap.recycle();
        Arrays.fill(data, (byte) 0);
        return Result;
    }
}
