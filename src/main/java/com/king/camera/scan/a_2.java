package com.king.camera.scan;

import result.ScanResult;

/**
 * Wraps one ScanResult; f_2 posts it on success and null on failure.
 */
public final class a_2 {
    public final ScanResult a;

    public a_2(ScanResult a) {
        this.a = a;
    }
}
