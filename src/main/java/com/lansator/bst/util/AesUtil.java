package com.lansator.bst.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";


    /**
     * Takes Base64 text and returns the decrypted bytes read as UTF-8; key and iv are used as
     * their raw UTF-8 bytes, so the key must be 16, 24 or 32 bytes and the iv 16 bytes, or init
     * throws.
     */
    public static String decrypt(String data, String key, String iv) throws Exception {

        byte[] decode = Base64.decode(data, Base64.DEFAULT);

        // The generated key is never used; decryption relies only on keySpec.
        KeyGenerator  kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);

        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        // NoPadding leaves the padding bytes in the result (zeros or PKCS5 bytes, all below a
        // space), and trim drops them; the input length must be a multiple of 16 or doFinal throws.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
        byte[] result = cipher.doFinal(decode);

        return new String(result, "UTF-8").trim();
    }
}
