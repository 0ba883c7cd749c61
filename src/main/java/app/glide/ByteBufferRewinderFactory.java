/*
 * Glide factory that wraps each ByteBuffer it receives in a type-0 ByteBufferRewinder and is
 * registered for the ByteBuffer data class.
 */
package app.glide;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferRewinderFactory implements DataRewinder.Factory {

    @Override
    public Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public DataRewinder build(Object data) {
        return new ByteBufferRewinder((ByteBuffer) data);
    }
}
