package com.baidu.cesium.c.a;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS#7 padding: a(key, mode, iv) sets it up (mode 1 encrypts, 2
 * decrypts), b(input) runs it.
 */
public final class c {
    private Cipher cipher;

    public void a(byte[] key, int mode, byte[] iv) throws InvalidKeyException, InvalidAlgorithmParameterException {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new IllegalStateException(e);
        }
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
    }

    public byte[] b(byte[] input) throws BadPaddingException, IllegalBlockSizeException {
        return cipher.doFinal(input);
    }
}
