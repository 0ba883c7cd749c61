/*
 * Checks under Robolectric that the runtime reports API level 35 and loads the app's string
 * resources. It also checks that Base64Codec encodes, decodes, wraps long output and computes an
 * MD5 hex digest.
 */
package codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Build;

import androidx.test.core.app.ApplicationProvider;

import com.cysania.android.barcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class Base64CodecTest {

    @Test
    public void runsOnSdk35AndReadsTheAppResources() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("万能遥控器", context.getString(R.string.app_name));
    }

    @Test
    public void encodesDecodesAndHashes() throws Exception {
        byte[] data = "Hello, remote".getBytes(StandardCharsets.UTF_8);
        String encoded = Base64Codec.encode(data);
        assertEquals("SGVsbG8sIHJlbW90ZQ==", encoded);
        assertArrayEquals(data, Base64Codec.decode(encoded.getBytes(StandardCharsets.US_ASCII)));
        // Whitespace alone, including CR, LF and tab, decodes to an empty array rather than
        // failing.
        assertArrayEquals(new byte[0], Base64Codec.decode(" \r\n\t".getBytes(StandardCharsets.US_ASCII)));
        // This is the well-known MD5 of "abc", in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Base64Codec.md5Hex("abc".getBytes(StandardCharsets.US_ASCII), false));
    }

    @Test
    public void breaksLinesAfter76CharactersAndDecodesAcrossThem() throws Exception {
        // 60 bytes make 60 / 3 × 4 = 80 Base64 characters with no padding. One line feed after the
        // first 76 gives 81, with no trailing break.
        byte[] data = new byte[60];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
        String encoded = Base64Codec.encode(data);
        assertEquals('\n', encoded.charAt(76));
        assertEquals(81, encoded.length());
        assertArrayEquals(data, Base64Codec.decode(encoded.getBytes(StandardCharsets.US_ASCII)));
    }
}
