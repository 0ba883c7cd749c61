package com.king.camera.scan;

import com.google.zxing.Result;

/**
 * Wraps one scan result; f_2 posts it on success and null on failure.
 */
public final class a_2 extends AnalyzeResult<Result> {
    public final Result a;

    public a_2(Result a) {
        super(null, 0, null, a);
        this.a = a;
    }
}
