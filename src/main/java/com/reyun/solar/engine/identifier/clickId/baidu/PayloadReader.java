/*
 * Reads ID-keyed values from the APK signing block of an APK file. getAll opens the file
 * read-only, has ApkUtil locate the signing block and map each integer id to a ByteBuffer, then
 * closes the channel and the file. get looks up one id and copies its bytes out, and getString
 * decodes them as UTF-8. An IOException or SignatureNotFoundException is logged and becomes null,
 * so callers get null both when the block cannot be read and when the id is absent.
 */
package com.reyun.solar.engine.identifier.clickId.baidu;

import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

/**
 * 读取 APK 文件里指定 id 的值
 */
public final class PayloadReader {
    /**
     * Returns null when getAll fails or the id has no entry; otherwise returns a fresh copy of
     * that entry's remaining bytes.
     */
    public static byte[] get(File apk, int id) {
        Map<Integer, ByteBuffer> all = getAll(apk);
        if (all == null) {
            return null;
        }
        ByteBuffer byteBuffer = all.get(id);
        if (byteBuffer != null) {
            return getBytes(byteBuffer);
        }
        return null;
    }

    public static Map<Integer, ByteBuffer> getAll(File apk) {
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        try {
            try {
                randomAccessFile = new RandomAccessFile(apk, "r");
                fileChannel = randomAccessFile.getChannel();
                // The map is built before the finally block runs, so the channel and file are
                // closed on success as well as on failure.
                Map<Integer, ByteBuffer> findIdValues = ApkUtil.findIdValues(
                        ApkUtil.findApkSigningBlock(fileChannel).getFirst()
                );
                return findIdValues;
            } catch (IOException e) {
                // Each failure path logs with its own numeric suffix (1 to 4), so the log shows
                // which step failed.
                SolarEngineLogger.warn("PayloadReader \u5f02\u5e381", e.getMessage());
            } finally {
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException e) {
                        SolarEngineLogger.warn("PayloadReader \u5f02\u5e382", e.getMessage());
                    }
                }
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                        SolarEngineLogger.warn("PayloadReader \u5f02\u5e383", e.getMessage());
                    }
                }
            }
        } catch (SignatureNotFoundException e) {
            SolarEngineLogger.warn("PayloadReader \u5f02\u5e384", e.getMessage());
        }
        return null;
    }

    /**
     * Position and limit are relative to the buffer's own view, so arrayOffset is added to both;
     * for example, offset 8, position 2 and limit 10 copy backing indexes 10 to 17, which is 8
     * bytes. The buffer's position is not moved, and the buffer must be array-backed because
     * array() throws otherwise.
     */
    public static byte[] getBytes(ByteBuffer byteBuffer) {
        byte[] array = byteBuffer.array();
        int arrayOffset = byteBuffer.arrayOffset();
        return Arrays.copyOfRange(array, byteBuffer.position() + arrayOffset, arrayOffset + byteBuffer.limit());
    }

    public static String getString(File apk, int id) {
        byte[] bytes = get(apk, id);
        if (bytes == null) {
            return null;
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
