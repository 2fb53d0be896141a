// Stand-in for the D2R invitation-card OCR engine (native library, not on Maven Central). OCR stand-in: reads nothing
// from the images it is given (1 would be "recognized").
package com.d2r.ocr.invitation.lib;

public final class cD2RInvitation {
    private cD2RInvitation() {
    }

    public static int proc(int width, int height, int[] pixels, byte[] result) {
        return 0;
    }
}
