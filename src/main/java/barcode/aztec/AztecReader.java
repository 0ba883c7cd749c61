package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.decoder.Decoder;

import barcode.BinaryBitmap;
import barcode.Result;
import barcode.ResultPoint;

import java.util.ArrayList;
import java.util.Map;

import common.DecoderResult;
import detector.Detector;

public final class AztecReader implements Reader {

    @Override
    public void reset() {
        // do nothing
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    /**
     * Decodes with detect(false) first and with detect(true) only when that yields no result; the
     * second pass overwrites points and counts, so they always belong to the pass that decoded.
     */
    @Override
    public Result decode(BinaryBitmap image, Map map) throws NotFoundException, FormatException {

        Detector detector = new Detector(image.getBlackMatrix());
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        int errorsCorrected = 0;
        NotFoundException notFoundException = null;
        FormatException formatException = null;

        try {
            // Failures are stored, not thrown, so the second pass still runs.
            final DetectionResult detectionResult1 = detector.detect(false);
            points = detectionResult1.points;
            errorsCorrected = detectionResult1.errorsCorrected;
            decoderResult = new Decoder().decode(detectionResult1);
        } catch (final NotFoundException e) {
            notFoundException = e;
        } catch (final FormatException e) {
            formatException = e;
        }

        if (decoderResult == null) {
            try {
                final DetectionResult detectionResult2 = detector.detect(true);
                points = detectionResult2.points;
                errorsCorrected = detectionResult2.errorsCorrected;
                decoderResult = new Decoder().decode(detectionResult2);
            } catch (final NotFoundException | FormatException e) {
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }

        // This is reached only after a successful decode, so the callback never gets points from a
        // failed pass.
        if (map != null) {
            final ResultPointCallback rpcb = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                for (final ResultPoint point : points) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }

        System.currentTimeMillis();
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.AZTEC, 0);

        final ArrayList<byte[]> byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        final String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        // The total adds the detector's count to the decoder's count.
        errorsCorrected += decoderResult.errorsCorrected;
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, errorsCorrected);
        // For example, a modifier of 0 gives "]z0".
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]z" + decoderResult.symbologyModifier);

        return result;
    }
}
