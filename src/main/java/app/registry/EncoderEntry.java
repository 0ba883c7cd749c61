/*
 * Immutable pairing of a data class with the Glide Encoder for it, stored as raw types.
 */
package app.registry;

import com.bumptech.glide.load.Encoder;

@SuppressWarnings("rawtypes")
public final class EncoderEntry {
    public final Class dataClass;
    public final Encoder encoder;

    public EncoderEntry(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
