// Stand-in for the D2R barcode/OCR camera engine (native library, not on Maven Central): starting and stopping it
// does nothing, as there is no engine here.
package d2r.ocr.pmw.lib;

public final class cD2ROCRpmw {
    private cD2ROCRpmw() {
    }

    /** Starts the engine. */
    public static void b() {
    }

    /** Stops the engine. */
    public static void a() {
    }
}
