/*
 * Checks QR codes in both directions. The bitmap from f_2.f is expected to be 600 pixels wide, and
 * f_2.l is expected to return the same text from it. AdReportCallback.encode must refuse formats
 * other than QR_CODE, negative sizes and empty text.
 */
package ads.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;

import com.baidu.cesium.c.a.f_2;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdReportCallbackQrTest {

    @Test
    public void generatedQrDecodesBackAndWrongFormatOrSizeIsRefused() throws Exception {
        Bitmap qr = f_2.f("https://example.com/遥控器?id=14");
        assertEquals(600, qr.getWidth());
        assertEquals("https://example.com/遥控器?id=14", f_2.l(qr));

        AdReportCallback writer = new AdReportCallback(2);
        assertThrows(IllegalArgumentException.class, () -> writer.encode("abc", BarcodeFormat.AZTEC, 100, 100));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("abc", BarcodeFormat.QR_CODE, -1, 100));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("", BarcodeFormat.QR_CODE, 100, 100));
        // With both sizes 0 there is no scaling up, and the result for "abc" is only 29 pixels
        // wide.
        assertEquals(29, writer.encode("abc", BarcodeFormat.QR_CODE, 0, 0).getWidth());
    }
}
