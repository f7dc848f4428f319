/*
 * Hex MD5 digests of UTF-8 text, either plain, applied twice or with a fixed prefix.
 */
package com.lansator.sportsapp.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（小写十六进制）
 */
public class Md5Util {

    private static final String SALT = "lansator";

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps each byte in 0–255, and %02x pads it to two digits, so
                // the result always has 32 lowercase hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must support MD5 and UTF-8, so these checked errors are rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** 两次 MD5 */
    public static String md5Double(String text) throws NoSuchAlgorithmException {
        // The second round hashes the 32-character hex text of the first round, not its raw bytes.
        return md5(md5(text));
    }

    /** 加盐后 MD5 */
    public static String md5Salted(String text) throws NoSuchAlgorithmException {
        return md5(SALT + text);
    }
}
