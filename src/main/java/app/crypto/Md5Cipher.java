/*
 * Encrypts bytes or a string under a text key. The key's UTF-8 bytes are hashed with MD5 into a
 * 16-byte digest, KeySchedule.expandKey fills a 32-entry int schedule from it, and
 * BlockCipher.encrypt does the block work. encryptString first converts its text with
 * StringCodec.toBytes.
 */
package app.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Cipher {

    static byte[] iv = { 0, (byte) 0xAA, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x55, 0, 0, 0, 0 };

    public static byte[] encrypt(byte[] data, String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] keyDigest = md5(key);
        int[] keySchedule = new int[32];
        KeySchedule.expandKey(keySchedule, keyDigest);
        return BlockCipher.encrypt(data, keySchedule);
    }

    public static byte[] encryptString(String data, String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] dataBytes = StringCodec.toBytes(data);
        return Md5Cipher.encrypt(dataBytes, key);
    }

    private static byte[] md5(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(key.getBytes("UTF-8"));
        return digest.digest();
    }
}
