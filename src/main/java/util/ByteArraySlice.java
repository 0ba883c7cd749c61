package util;

/**
 * A byte array with the part of it a buffer covers: from offset up to limit.
 */
public final class ByteArraySlice {
    public final byte[] data;
    public final int offset;
    public final int limit;

    /**
     * Stores its arguments unchecked; offset and limit are indices into data.
     */
    public ByteArraySlice(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
