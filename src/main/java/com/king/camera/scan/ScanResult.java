package com.king.camera.scan;

import com.google.zxing.Result;

/**
 * Wraps one scan result; AnalyzeResultPoster posts it on success and null on failure.
 */
public final class ScanResult extends AnalyzeResult<Result> {
    public final Result result;

    public ScanResult(Result result) {
        // The base class gets only the result; its other arguments are null and 0.
        super(null, 0, null, result);
        this.result = result;
    }
}
