/*
 * Transcoder with two behaviours chosen by variant. With variant 0, the IDENTITY instance among
 * them, it returns the resource unchanged. Any other variant pulls the GifDrawable's ByteBuffer
 * out into a byte array and wraps that in a ResourceHolder. It shares the buffer's backing array
 * when that array is exactly the buffer's content, and copies the bytes otherwise.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.glide.ResourceHolder;
import util.ByteArraySlice;

/**
 * GIF 转码器
 */
public final class GifDrawableBytesTranscoder implements ResourceTranscoder {
    public static final GifDrawableBytesTranscoder IDENTITY = new GifDrawableBytesTranscoder(0);
    public final int variant;

    public GifDrawableBytesTranscoder(int variant) { this.variant = variant; }

    @Override
    @SuppressWarnings("unchecked")
    public final Resource transcode(Resource resource, Options options) {
        if (variant == 0) {
            return resource;
        }
        // For a nonzero variant, resource.get() must yield a GifDrawable, or this cast throws
        // ClassCastException.
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        ByteBuffer buffer = gifDrawable.getBuffer();
        ByteArraySlice slice;
        // A slice is built only for a writable, array-backed buffer; read-only or direct buffers
        // leave slice null and take the copy branch.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            slice = new ByteArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            slice = null;
        }
        byte[] data;
        // Reuse the backing array only when it covers the whole buffer, otherwise copy.
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            data = buffer.array();
        } else {
            // The read-only view shares the content but has its own position, so resetting it to 0
            // leaves the source buffer's position alone. get then fills exactly limit bytes: with
            // a limit of 60, data has 60 bytes whatever the original position was.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            data = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(data);
        }
        return new ResourceHolder(data);
    }
}
