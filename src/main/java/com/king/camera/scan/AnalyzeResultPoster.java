/*
 * Turns the analyzer's outcome into a value on the scanner's results LiveData: the result on
 * success, null on failure.
 */
package com.king.camera.scan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.king.camera.scan.analyze.Analyzer;

public final class AnalyzeResultPoster implements Analyzer.OnAnalyzeListener {
    public AnalyzeResultPoster(CameraScanner scan) {
        this.scan = scan;
    }

    @Override
    public final void onFailure(@Nullable Exception e) {
        // postValue works from any thread; null is what ScanResultObserver treats as failure.
        this.scan.results.postValue(null);
    }

    @Override
    public final void onSuccess(@NonNull AnalyzeResult result) {
        this.scan.results.postValue(result);
    }

    /**
     * The scanner whose results this listener fills; the scanner creates this listener with
     * itself.
     */
    public final CameraScanner scan;
}
