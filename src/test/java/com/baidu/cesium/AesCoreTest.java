/*
 * Checks the class c against javax.crypto's AES/CBC/PKCS5Padding: a is called with key, mode and
 * IV, then b transforms a whole message. Encryption must match the JCE bytes exactly for 16-, 24-
 * and 32-byte keys. Decryption must restore the plaintext, even when run twice on the same object,
 * and a tampered ciphertext must raise BadPaddingException.
 */
package com.baidu.cesium;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import com.baidu.cesium.c.a.c;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class AesCoreTest {
    private static byte[] bytes(int length, int seed) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            // Each byte is seed + 37·i cut to 8 bits, so different seeds give different but
            // repeatable keys, IVs and plaintexts.
            out[i] = (byte) (seed + i * 37);
        }
        return out;
    }

    private static byte[] jce(int mode, byte[] key, byte[] iv, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(input);
    }

    @Test
    public void encryptsAndDecryptsLikeJavaxCryptoForEveryKeySize() throws Exception {
        byte[] iv = bytes(16, 5);
        for (int keyLength : new int[]{16, 24, 32}) {
            byte[] key = bytes(keyLength, keyLength);
            // The lengths cover empty input, a partial block, an exact block and several blocks;
            // with PKCS5 padding these encrypt to 16, 16, 32 and 48 bytes.
            for (int length : new int[]{0, 5, 16, 37}) {
                byte[] plain = bytes(length, 99);
                c encrypt = new c();
                // Modes 1 and 2 are the values of Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE.
                encrypt.a(key, 1, iv);
                byte[] sealed = encrypt.b(plain);
                assertArrayEquals(jce(Cipher.ENCRYPT_MODE, key, iv, plain), sealed);

                c decrypt = new c();
                decrypt.a(key, 2, iv);
                assertArrayEquals(plain, decrypt.b(sealed));
                // the chaining value starts again from the IV after each run
                assertArrayEquals(plain, decrypt.b(sealed));
            }
        }
    }

    @Test
    public void badPaddingIsRejected() throws Exception {
        byte[] key = bytes(16, 1);
        byte[] iv = bytes(16, 2);
        // 20 plaintext bytes pad to 32 ciphertext bytes.
        byte[] sealed = jce(Cipher.ENCRYPT_MODE, key, iv, bytes(20, 3));
        // Changing the last ciphertext byte garbles the whole final decrypted block, so for these
        // fixed inputs its trailing bytes no longer form valid padding.
        sealed[sealed.length - 1] ^= 0x55;
        c decrypt = new c();
        decrypt.a(key, 2, iv);
        try {
            decrypt.b(sealed);
            fail();
        } catch (BadPaddingException expected) {
        }
    }
}
