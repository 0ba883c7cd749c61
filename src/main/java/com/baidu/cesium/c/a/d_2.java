package com.baidu.cesium.c.a;

/**
 * AES-CBC state: a the key schedule (b_2), b the first IV, c_3 the chaining value, d one block of
 * work space, e_3 a saved chaining value; h encrypts whole blocks in CBC mode.
 */
public final class d_2 {
    public Object a;
    public Object b;
    public Object c_3;
    public Object d;
    public Object e_3;

    // Encrypts inLength bytes (whole blocks) from inArray[inOffset]; output starts at outArray[0].
    public void h(byte[] inArray, int inOffset, int inLength, byte[] outArray) {
        b_2 engine = (b_2) a;
        byte[] iv = (byte[]) c_3;
        byte[] state = new byte[16];
        for (int written = 0; written < inLength; written += 16) {
            for (int i = 0; i < 16; i++) {
                state[i] = (byte) (inArray[inOffset + written + i] ^ iv[i]);
            }
            engine.encryptBlock(state);
            System.arraycopy(state, 0, outArray, written, 16);
            System.arraycopy(state, 0, iv, 0, 16);
        }
    }
}
