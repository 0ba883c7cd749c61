package com.baidu.cesium.c.a;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

/**
 * AES in CBC mode with PKCS#7 padding: a(key, mode, iv) sets it up (mode 1 encrypts, 2
 * decrypts), b(input) runs it, through the app's own cipher core e.
 */
public final class c {
    private e cipher;

    public void a(byte[] key, int mode, byte[] iv) throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (iv == null || iv.length != 16) {
            throw new InvalidAlgorithmParameterException("IV must be 16 bytes");
        }
        d_2 state = new d_2();
        state.a = new b_2(key);
        state.b = iv.clone();
        state.c_3 = iv.clone();
        state.d = new byte[16];
        cipher = new e(mode);
        cipher.b = mode == 2;
        cipher.c = new g_2();
        cipher.d = state;
    }

    public byte[] b(byte[] input) throws BadPaddingException, IllegalBlockSizeException {
        byte[] output = new byte[input.length + 16];
        try {
            return Arrays.copyOf(output, cipher.c(input, input.length, output));
        } catch (ShortBufferException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
