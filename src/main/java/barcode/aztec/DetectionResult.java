package barcode.aztec;

import barcode.ResultPoint;
import common.BitMatrix;

/**
 * Result of one detection pass: the sampled symbol bits, its corner points, and the layer, block
 * and correction counts the decoder reads.
 */
public final class DetectionResult {

    public final BitMatrix bits;
    public final boolean compact;

    public final int dataBlocks;
    public final int errorsCorrected;
    public final ResultPoint[] points;
    public final int layers;

    public DetectionResult(BitMatrix bits, ResultPoint[] points,
                           boolean compact, int dataBlocks, int layers, int errorsCorrected) {
        this.bits = bits;
        this.points = points;
        this.compact = compact;
        this.dataBlocks = dataBlocks;
        this.layers = layers;
        this.errorsCorrected = errorsCorrected;
    }
}
