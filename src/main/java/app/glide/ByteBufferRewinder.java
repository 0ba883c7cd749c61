/*
 * Serves two Glide roles. It hands a ByteBuffer out again from its start, and it feeds an option's
 * long or int value into a cache-key digest through a small reusable buffer. The type field is
 * fixed at construction and selects the role and buffer size. The byte-array form also allows
 * bounded big-endian short reads.
 */
package app.glide;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferRewinder implements DataRewinder, Option.CacheKeyUpdater {

    // 0 wraps a buffer for rewinding, 1 wraps a byte array, 2 and 3 hold scratch space for long and int cache keys
    public final int type;
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.type = 0;
        this.buffer = buffer;
    }

    /**
     * Type 3 gets 4 bytes for an int. Every other type, including 2, gets 8 bytes for a long.
     */
    public ByteBufferRewinder(int type) {
        this.type = type;
        switch (this.type) {
            case 3:
                buffer = ByteBuffer.allocate(4);
                return;
            default:
                buffer = ByteBuffer.allocate(8);
        }
    }

    public ByteBufferRewinder(byte[] bytes, int limit) {
        this.type = 1;
        this.buffer = (ByteBuffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).limit(limit);
    }

    @Override
    public Object rewindAndGet() {
        ByteBuffer byteBuffer = this.buffer;
        byteBuffer.position(0);
        return byteBuffer;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        switch (this.type) {
            case 2:
                Long longKey = (Long) value;
                messageDigest.update(keyBytes);
                // Calls share the scratch buffer. The lock and the reset to position 0 make sure
                // each value is written at the start of the array before the array is digested.
                synchronized (buffer) {
                    buffer.position(0);
                    messageDigest.update(buffer.putLong(longKey.longValue()).array());
                }
                return;
            default:
                Integer intKey = (Integer) value;
                if (intKey != null) {
                    messageDigest.update(keyBytes);
                    synchronized (buffer) {
                        buffer.position(0);
                        messageDigest.update(buffer.putInt(intKey.intValue()).array());
                    }
                }
        }
    }

    /**
     * Checks remaining(), but reads at an absolute offset. For example, with limit 10 and position
     * 0, offset 8 reads bytes 8 and 9, while offset 9 returns -1.
     */
    public short readShort(int offset) {
        ByteBuffer byteBuffer = this.buffer;
        return byteBuffer.remaining() - offset >= 2 ? byteBuffer.getShort(offset) : (short) -1;
    }
}
