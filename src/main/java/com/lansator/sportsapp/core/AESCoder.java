/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, giving ciphertext as Base64 text, and
 * loads a native library that supplies further native encrypt, decrypt and lookup methods. The
 * two-argument encrypt and decrypt decode the fixed IV text and pass it to the three-argument
 * versions, which use the raw bytes of the key string as the AES key. Every failure in either
 * direction surfaces as the same AppException, so a bad key cannot be told apart from bad input.
 */
package com.lansator.sportsapp.core;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCoder {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Base64 text, decoded again on every call; AES/CBC accepts only a 16-byte IV, and any other
     * length fails at cipher init.
     */
    private static final String IV_TEXT = "Rkb4jvUy/ye7Cd7k89QQgQ==";
    private static String LIBRARY_NAME = "AES";
    static {
        // Runs once when the class loads, before any native method can be called; if the library
        // is missing, class initialisation fails and the Java methods here become unusable too.
        System.loadLibrary(LIBRARY_NAME);
    }

    // 加密
    public native static String encryptC(String content) throws AppException;

    // 解密
    public native static String decryptC(String content) throws AppException;

    public native static String decryptCNew();

    public native static String getSRC();

    /**
     * The bytes are used as they are, with no hashing or padding, so AES accepts them only at 16,
     * 24 or 32 bytes.
     */
    private static Key toSecretKey(byte[] key) throws Exception {
        Key secretKey = new SecretKeySpec(key, ALGORITHM);
        return secretKey;
    }

    public static String encrypt(String content, String secretKey) throws AppException {
        byte[] iv = org.apache.commons.codec.binary.Base64.decodeBase64(IV_TEXT.getBytes());
        return encrypt(content, secretKey, iv);
    }

    public static String decrypt(String content, String secretKey)
            throws AppException {
        byte[] iv = org.apache.commons.codec.binary.Base64.decodeBase64(IV_TEXT.getBytes());
        return decrypt(content, secretKey, iv);
    }

    public static String encrypt(String content, String text,
                                 byte[] iv) throws AppException {
        try {
            byte[] contentBytes = content.getBytes("UTF-8");
            Key key = toSecretKey(text.getBytes());
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
            byte[] bs = cipher.doFinal(contentBytes);
            // PKCS5 padding makes the ciphertext a multiple of 16 bytes: for example, 5 UTF-8
            // bytes pad to 16 and encode to 24 Base64 characters.
            return encodeToText(bs);
        } catch (Exception e) {
            throw new AppException("warning:radius is illegal!");
        }
    }

    /**
     * @param content 待解密的内容
     * @param text    解密所需的密钥
     * @param iv      初始向量
     */
    public static String decrypt(String content, String text,
                                 byte[] iv) throws AppException {
        try {
            byte[] encryptBytes = content.getBytes("UTF-8");
            // Base64-looking input is decoded first; otherwise its UTF-8 bytes go to the cipher
            // unchanged.
            if (org.apache.commons.codec.binary.Base64.isBase64(encryptBytes)) {
                encryptBytes = org.apache.commons.codec.binary.Base64.decodeBase64(encryptBytes);
            }
            Key key = toSecretKey(text.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            byte[] decryptBytes = cipher.doFinal(encryptBytes);
            return new String(decryptBytes, "UTF-8");
        } catch (Exception e) {
            throw new AppException("warning:radius is illegal!");
        }
    }

    private static String encodeToText(byte[] bs) throws Exception {
        byte[] encodeBytes = org.apache.commons.codec.binary.Base64.encodeBase64(bs);
        return new String(encodeBytes, "UTF-8");
    }

    /**
     * Returns a fixed string whose bytes, passed in as secretKey, become the AES key directly.
     */
    public static String getSecretKey() {
        return "YOUR_32_CHAR_AES_SECRET_KEY_HERE";
    }

}
