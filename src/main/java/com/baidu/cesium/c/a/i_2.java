package com.baidu.cesium.c.a;

import javax.crypto.ShortBufferException;

/** A block padding: its length for a given input length, writing it, and finding where it starts. */
public interface i_2 {
    int a(int length);

    void a(byte[] buffer, int offset, int length) throws ShortBufferException;

    int b(byte[] buffer, int offset, int length);
}
