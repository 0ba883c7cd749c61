/*
 * Decodes an Aztec symbol from a binary bitmap with ZXing's detector and decoder. It tries the
 * image as it is first, and if that gives no result, tries again with the detector's mirror flag
 * set. The found points go to an optional result-point callback hint. The decoded text is wrapped
 * in a Result with byte segments, error-correction level, total corrected errors and a symbology
 * identifier. The reader keeps no state, so reset has nothing to clear.
 */
package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {

    @Override
    public void reset() {
        // do nothing
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        // Passes null hints, so no result-point callback is invoked.
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map map) throws NotFoundException, FormatException {

        // One detector serves both attempts; reading the black matrix here can throw
        // NotFoundException before either attempt runs.
        Detector detector = new Detector(image.getBlackMatrix());
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        int errorsCorrected = 0;
        NotFoundException notFoundException = null;
        FormatException formatException = null;

        // Errors from the first attempt are stored instead of thrown, so that the mirrored attempt
        // still gets a chance.
        try {
            final AztecDetectorResult detectionResult1 = detector.detect(false);
            points = detectionResult1.getPoints();
            errorsCorrected = detectionResult1.getErrorsCorrected();
            decoderResult = new Decoder().decode(detectionResult1);
        } catch (final NotFoundException e) {
            notFoundException = e;
        } catch (final FormatException e) {
            formatException = e;
        }

        // decoderResult is still null only when the first attempt threw.
        if (decoderResult == null) {
            try {
                final AztecDetectorResult detectionResult2 = detector.detect(true);
                points = detectionResult2.getPoints();
                errorsCorrected = detectionResult2.getErrorsCorrected();
                decoderResult = new Decoder().decode(detectionResult2);
            } catch (final NotFoundException | FormatException e) {
                // If both attempts fail, the first attempt's exception is thrown in preference to
                // the second's.
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }

        // The callback gets the points of whichever attempt succeeded, in array order, before the
        // Result is built.
        if (map != null) {
            final ResultPointCallback rpcb = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                for (final ResultPoint point : points) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }

        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.AZTEC,
                System.currentTimeMillis());

        final List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        final String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        // The total adds the detector's count to the decoder's, so 2 from detection plus 5 from
        // decoding gives 7.
        errorsCorrected += decoderResult.getErrorsCorrected();
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, errorsCorrected);
        // The identifier is "]z" followed by the decoder's modifier, so modifier 0 gives "]z0".
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]z" + decoderResult.getSymbologyModifier());

        return result;
    }
}
