/*
 * Reads a raw resource as JSON and maps it with Gson, either to a class or to a generic Type. Both
 * overloads return null on any failure.
 */
package com.renlavel.lottedutyfree.util;

import android.content.Context;
import androidx.annotation.RawRes;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public class RawResourceUtil {

    public static <T> T fromJson(Context context, @RawRes int rawResId, Class<T> classOfT) {
        // Try-with-resources closes the reader and the stream. InputStreamReader uses the platform
        // default charset.
        try (InputStream is = context.getResources().openRawResource(rawResId);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {

            Gson gson = new Gson();

            return gson.fromJson(reader, classOfT);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes a Type for generic targets such as lists, which a Class cannot express.
     */
    public static <T> T fromJson(Context context, @RawRes int rawResId, Type type) {
        try (InputStream is = context.getResources().openRawResource(rawResId);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {

            Gson gson = new Gson();

            return gson.fromJson(reader, type);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
