package com.google.zxing.datamatrix.decoder;

/**
 * The app's own callback of the progress dialog (widget.ProgressWidget), not a ZXing type: called
 * once with the final progress when the simulated progress reaches 100.
 */
public interface ProgressCallback {
    /**
     * Runs once per progress run, with the value that reached 100.
     */
    void onComplete(int progress);
}
