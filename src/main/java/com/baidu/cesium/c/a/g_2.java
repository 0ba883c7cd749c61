/*
 * Computes, writes and checks block padding, and b locates the padding that the three-argument a
 * writes.
 */
package com.baidu.cesium.c.a;

import javax.crypto.ShortBufferException;

// PKCS#7 padding with a 16-byte block size.
public final class g_2 implements i_2 {
    @Override
    public final int a(int length) {
        // The result is always 1 to 16. A length of 20 gives 12, and a length of 32 gives a full
        // block of 16.
        return 16 - (length % 16);
    }

    @Override
    public final void a(byte[] buffer, int offset, int length) throws ShortBufferException {
        if (buffer == null) {
            return;
        }
        // A null buffer returns silently, while a range past the end throws instead of writing
        // part of the padding.
        if (offset + length > buffer.length) {
            throw new ShortBufferException("Buffer too small to hold padding");
        }
        // Every pad byte holds the pad count, which is what b checks.
        byte padByte = (byte) (length & 255);
        for (int index = 0; index < length; index++) {
            buffer[index + offset] = padByte;
        }
    }

    @Override
    public final int b(byte[] buffer, int offset, int length) {
        // Null or empty input returns 0 instead of -1.
        if (buffer == null || length == 0) {
            return 0;
        }
        byte padByte = buffer[offset + length + (-1)];
        int padLength = (padByte & 255) / 1;
        // Returns -1 when the last byte is not a valid count of 1 to 16.
        if (padLength < 1 || padLength > 16) {
            return -1;
        }
        // For example, offset 0, length 32 and a last byte of 4 give 28: the data ends at index
        // 28, after bytes 28–31 are checked to all be 4.
        int padStart = (offset + length) - padLength;
        if (padStart < offset) {
            return -1;
        }
        for (int index = 0; index < padLength; index++) {
            if (buffer[padStart + index] != padByte) {
                return -1;
            }
        }
        return padStart;
    }
}
