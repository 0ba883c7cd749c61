/*
 * Immutable record of a transcoder together with the source and result classes it converts
 * between. TranscoderRegistry.findTranscodeTypes matches its two classes against requested types.
 */
package app.transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class TranscoderEntry {
    public final Class<?> sourceClass;
    public final Class<?> resourceClass;
    public final ResourceTranscoder<?, ?> transcoder;

    public TranscoderEntry(Class<?> sourceClass,
                   Class<?> resourceClass,
                   ResourceTranscoder<?, ?> transcoder) {
        this.sourceClass = sourceClass;
        this.resourceClass = resourceClass;
        this.transcoder = transcoder;
    }
}
