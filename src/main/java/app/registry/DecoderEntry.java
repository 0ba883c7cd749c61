/*
 * Immutable triple pairing a data class and a resource class with the Glide ResourceDecoder for
 * them. Raw types let one entry type hold any decoder pairing.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * 解码器条目
 */
@SuppressWarnings("rawtypes")
public final class DecoderEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceDecoder decoder;

    public DecoderEntry(Class dataClass, Class resourceClass, ResourceDecoder decoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
