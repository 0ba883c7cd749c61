/*
 * Works in two steps on a file channel. findApkSigningBlock locates the End of Central Directory
 * record, follows its Central Directory offset, checks the magic and both size fields, and reads
 * the whole block. findIdValues then walks the block's pairs into an ordered map. Malformed ZIP
 * data raises IOException, and a missing or malformed block raises SignatureNotFoundException.
 */
package com.reyun.solar.engine.identifier.clickId.baidu;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Finds the APK Signing Block of an APK and splits it into its id-value pairs. The block sits just
 * before the ZIP Central Directory: uint64 size, the pairs (each uint64 length, uint32 id, value),
 * the same uint64 size again, then the 16-byte magic "APK Sig Block 42"; all little-endian.
 */
final class ApkUtil {
    private static final int EOCD_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);
    /**
     * The trailing uint64 size plus the 16-byte magic.
     */
    private static final int FOOTER_SIZE = 8 + 16;

    private ApkUtil() {
    }

    /** Returns the whole block (a heap buffer, little-endian) and its offset in the file. */
    static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_SIZE) {
            throw new IOException("Too small for a ZIP End of Central Directory record: " + fileSize + " bytes");
        }
        // The End of Central Directory record ends the file, followed only by its comment (up to 65535 bytes).
        int maxComment = (int) Math.min(fileSize - EOCD_SIZE, 0xFFFF);
        // Index pos in tail is file offset fileSize - 22 - maxComment + pos.
        ByteBuffer tail = read(channel, fileSize - EOCD_SIZE - maxComment, EOCD_SIZE + maxComment);
        int eocd = -1;
        // Scans backward from the shortest comment. A signature is taken only if its
        // comment-length field matches the bytes that follow it, so signature bytes inside a
        // comment are not mistaken for the record.
        for (int commentLength = 0; commentLength <= maxComment; commentLength++) {
            int pos = tail.capacity() - EOCD_SIZE - commentLength;
            if (tail.getInt(pos) == EOCD_SIGNATURE && (tail.getShort(pos + 20) & 0xFFFF) == commentLength) {
                eocd = pos;
                break;
            }
        }
        if (eocd < 0) {
            throw new IOException("Not a ZIP file: no End of Central Directory record");
        }
        // Read as an unsigned 32-bit value from the record's offset 16.
        long centralDirOffset = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
        // The Central Directory cannot start after the record itself.
        if (centralDirOffset > fileSize - EOCD_SIZE - maxComment + eocd) {
            throw new IOException("ZIP Central Directory offset out of range: " + centralDirOffset);
        }
        // Needs room for at least the 24-byte footer and the 8-byte leading size.
        if (centralDirOffset < FOOTER_SIZE + 8) {
            throw new SignatureNotFoundException("No room for an APK Signing Block before the Central Directory");
        }
        ByteBuffer footer = read(channel, centralDirOffset - FOOTER_SIZE, FOOTER_SIZE);
        if (!Arrays.equals(Arrays.copyOfRange(footer.array(), 8, FOOTER_SIZE), MAGIC)) {
            throw new SignatureNotFoundException("No APK Signing Block before the Central Directory");
        }
        // The size counts everything after the leading size field. With 4096 here and the Central
        // Directory at 100000, the block is 4104 bytes long and starts at offset 95896.
        long sizeInFooter = footer.getLong(0);
        // At least the footer's 24 bytes, and small enough that adding 8 still fits in an int.
        if (sizeInFooter < FOOTER_SIZE || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
        }
        int totalSize = (int) (sizeInFooter + 8);
        long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0) {
            throw new SignatureNotFoundException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = read(channel, blockOffset, totalSize);
        long sizeInHeader = block.getLong(0);
        if (sizeInHeader != sizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer differ: " + sizeInHeader + " vs " + sizeInFooter);
        }
        return new Pair<>(block, blockOffset);
    }

    /** Each value is a slice of the block's own array, in the order the pairs appear. */
    static Map<Integer, ByteBuffer> findIdValues(ByteBuffer apkSigningBlock) throws SignatureNotFoundException {
        // A duplicate, so the caller's position and limit are untouched; the pairs lie between the
        // 8-byte header and the 24-byte footer.
        ByteBuffer pairs = apkSigningBlock.duplicate();
        pairs.position(8);
        pairs.limit(apkSigningBlock.capacity() - FOOTER_SIZE);
        // slice resets the byte order to big-endian, so little-endian is set again.
        pairs = pairs.slice().order(ByteOrder.LITTLE_ENDIAN);
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        int entry = 0;
        while (pairs.hasRemaining()) {
            entry++;
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("Too little data for the length of APK Signing Block entry #" + entry);
            }
            long length = pairs.getLong();
            // The length covers the 4-byte id and the value, so it must be at least 4 and fit in
            // what is left.
            if (length < 4 || length > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entry + " length out of range: " + length);
            }
            int id = pairs.getInt();
            ByteBuffer value = pairs.slice();
            value.limit((int) length - 4);
            // A repeated id overwrites the earlier value but keeps the map position of its first
            // appearance.
            idValues.put(id, value);
            // Skips the value: a length of 12 means 8 value bytes after the id.
            pairs.position(pairs.position() + (int) length - 4);
        }
        return idValues;
    }

    private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            // Positional reads leave the channel's own position alone; a read can return fewer
            // bytes than asked, hence the loop, and -1 means the file ended.
            if (channel.read(buffer, offset + buffer.position()) < 0) {
                throw new EOFException("File ended at " + (offset + buffer.position()));
            }
        }
        buffer.flip();
        return buffer;
    }
}
