/*
 * Tests of PayloadReader against APK files built on the fly. Each is a one-entry ZIP with a
 * comment, with an APK Signing Block holding chosen id-value pairs spliced in before the Central
 * Directory. The tests check that a value is found by its id, that an absent id gives null, and
 * that an unsigned ZIP or a non-ZIP file gives null and logs once, under a tag that differs
 * between the two cases.
 */
package com.reyun.solar.engine.identifier.clickId.baidu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PayloadReaderTest {
    /**
     * Both ids are used only as pair ids written into the signing block.
     */
    private static final int SIGNATURE_ID = 0x7109871a;
    private static final int CHANNEL_ID = 0x5e1a0001;
    private static final String COMMENT = "built by the test";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A ZIP with one entry and a comment, as an APK before signing. */
    private static byte[] zip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.setComment(COMMENT);
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** Puts an APK Signing Block holding the given id-value pairs before the Central Directory. */
    private static byte[] signed(byte[] zip, int[] ids, byte[][] values) {
        ByteBuffer apk = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        // The End of Central Directory record is 22 fixed bytes followed by the comment, and
        // nothing follows it here. The comment is ASCII, so its char count equals its byte count.
        int eocd = zip.length - 22 - COMMENT.length();
        // Offset 16 of that record holds the Central Directory's start offset.
        int centralDir = apk.getInt(eocd + 16);
        int pairsSize = 0;
        // Each pair is an 8-byte length, a 4-byte id and the value, so it takes 12 + value length
        // bytes; values of 7 and 6 bytes give 19 + 18 = 37.
        for (byte[] value : values) pairsSize += 12 + value.length;
        // The block is the leading 8-byte size, the pairs, the trailing 8-byte size and the
        // 16-byte magic. Both size fields count everything except the leading size field, which is
        // pairs + 24.
        ByteBuffer block = ByteBuffer.allocate(8 + pairsSize + 24).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(pairsSize + 24);
        for (int i = 0; i < ids.length; i++) {
            // A pair's length counts the id and the value, not the length field itself.
            block.putLong(4 + values[i].length).putInt(ids[i]).put(values[i]);
        }
        block.putLong(pairsSize + 24).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer out = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // Entries come first, then the block, then the Central Directory and the end record, which
        // are shifted by the block's size.
        out.put(zip, 0, centralDir).put(block.array()).put(zip, centralDir, zip.length - centralDir);
        // The end record's Central Directory offset is moved by the block size, so a reader finds
        // the block right before it; a directory at 100 with an 85-byte block becomes 185.
        out.putInt(eocd + block.capacity() + 16, centralDir + block.capacity());
        return out.array();
    }

    private File file(String name, byte[] bytes) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void readsTheChannelPayloadFromTheSigningBlock() throws Exception {
        byte[] signature = {1, 2, 3, 4, 5, 6, 7};
        File apk = file("app.apk", signed(zip(), new int[]{SIGNATURE_ID, CHANNEL_ID},
                new byte[][]{signature, "xiaomi".getBytes(StandardCharsets.UTF_8)}));

        assertEquals("xiaomi", PayloadReader.getString(apk, CHANNEL_ID));
        assertArrayEquals(signature, PayloadReader.get(apk, SIGNATURE_ID));
        assertNull(PayloadReader.get(apk, 0x1234));
    }

    @Test
    public void givesNullWhenTheFileHasNoSigningBlockOrIsNoZip() throws Exception {
        // Logs are cleared first, so the counts below see only this test's entries.
        ShadowLog.clear();
        // An unsigned ZIP has no signing block: the reader returns null and logs once under the
        // tag ending in 4.
        assertNull(PayloadReader.getString(file("unsigned.apk", zip()), CHANNEL_ID));
        assertEquals(1, ShadowLog.getLogsForTag("PayloadReader \u5f02\u5e384").size());

        // A plain text file fails earlier: getAll returns null and logs once under the tag ending
        // in 1.
        assertNull(PayloadReader.getAll(file("notes.txt", "not an apk at all, just text".getBytes(StandardCharsets.UTF_8))));
        assertEquals(1, ShadowLog.getLogsForTag("PayloadReader \u5f02\u5e381").size());
    }
}
