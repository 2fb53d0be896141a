// Stand-in for the D2R passport OCR engine (native library, not on Maven Central). OCR stand-in: the engine starts
// when its recognition data file exists, and reads nothing from the images it is given (no code 100 = no passport line).
package com.d2r.ocr.passporta.lib;

import java.io.File;

public final class cD2RPassportA {
    /** The code the callers take as "recognized". */
    public static final int RECOGNIZED = 100;
    private static boolean started;

    private cD2RPassportA() {
    }

    /** Starts the engine with its data file; 1 when it started. */
    public static int b(String dataFile) {
        started = dataFile != null && new File(dataFile).isFile();
        return started ? 1 : 0;
    }

    /** Resets the engine's state before a new scan. */
    public static void d() {
    }

    /** Stops the engine. */
    public static void a() {
        started = false;
    }

    /** Reads the passport lines of an ARGB image into result; nothing is read here. */
    public static int c(int width, int height, int[] pixels, byte[] result, int[] positions) {
        return 0;
    }

    /** Like c, for a cropped image; nothing is read here. */
    public static int proc(int width, int height, int[] pixels, byte[] result, int[] positions) {
        return 0;
    }
}
