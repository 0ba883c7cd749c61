/*
 * Immutable pairing of a data class with a Glide ResourceEncoder, read by
 * TranscoderRegistry.getEncoder.
 */
package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * 资源编码器条目
 */
public final class ResourceEncoderEntry {
    public final Class dataClass;
    public final ResourceEncoder encoder;

    public ResourceEncoderEntry(Class dataClass, ResourceEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
