package com.tms.sdk.common.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * Stand-in for the TMS SDK's SA2 decipher: reverses SA2Enc.encode with the same key text.
 */
public class SA2Dec {

    private SA2Dec() {
    }

    /** The plain text, or "" when the text is empty or was not made by SA2Enc with this key. */
    public static String decrypt(String encoded, String key) {
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.decode(encoded, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SA2Enc.keyOf(key), new IvParameterSpec(Arrays.copyOfRange(in, 0, 16)));
            return new String(cipher.doFinal(Arrays.copyOfRange(in, 16, in.length)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
