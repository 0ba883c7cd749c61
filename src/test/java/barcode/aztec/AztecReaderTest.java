/*
 * Round-trips text through zxing's AztecWriter and AztecReader. The matrix is drawn into a pixel
 * image, binarized, and decoded with a callback that collects every point the reader reports. The
 * test checks the text, format, metadata and timestamp, and expects NotFoundException from an
 * image with no symbol.
 */
package barcode.aztec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AztecReaderTest {

    /** Draws the matrix at 4 pixels a module on white, with a 16-pixel border. */
    private static BinaryBitmap image(BitMatrix matrix) {
        // Worked size: a 15-module matrix becomes 15 × 4 + 2 × 16 = 92 pixels a side.
        int scale = 4, border = 16;
        int width = matrix.getWidth() * scale + 2 * border, height = matrix.getHeight() * scale + 2 * border;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Integer division truncates toward zero, so pixels just inside the left or top
                // border (x from 13 to 15) still give module 0. The explicit border check below
                // keeps those pixels white.
                int mx = (x - border) / scale, my = (y - border) / scale;
                boolean inside = x >= border && y >= border && mx < matrix.getWidth() && my < matrix.getHeight();
                // Opaque black for a set module, opaque white everywhere else.
                pixels[y * width + x] = inside && matrix.get(mx, my) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }

    @Test
    public void decodesWhatZxingWroteAndFailsOnABlankImage() throws Exception {
        String text = "万能遥控器 remote 2026";
        // The text holds non-ASCII characters, so the UTF-8 hint has to carry them through the
        // round trip.
        BitMatrix code = new AztecWriter().encode(text, BarcodeFormat.AZTEC, 0, 0,
                Map.of(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
        List<ResultPoint> seen = new ArrayList<>();
        Result result = new AztecReader().decode(image(code),
                Map.of(DecodeHintType.NEED_RESULT_POINT_CALLBACK, (com.google.zxing.ResultPointCallback) seen::add));
        assertEquals(text, result.getText());
        assertEquals(BarcodeFormat.AZTEC, result.getBarcodeFormat());
        // The callback fires as many times as the result has points.
        assertEquals(result.getResultPoints().length, seen.size());
        // The AIM symbology identifier for Aztec begins with ]z.
        assertTrue(result.getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER).toString().startsWith("]z"));
        assertTrue(result.getTimestamp() > 0);

        // An all-white 30 × 30 matrix renders to a blank image.
        assertThrows(NotFoundException.class, () -> new AztecReader().decode(image(new BitMatrix(30, 30))));
    }
}
