/*
 * Registry of encoder or transcoder entries, with both lookups synchronized on the instance. The
 * same raw list is read as ResourceEncoderEntry by getEncoder and as TranscoderEntry by
 * findTranscodeTypes, so each instance must hold only the type its callers look up. Any other type
 * throws ClassCastException during iteration. The constructor's variant does not change what is
 * built.
 */
package app.transcode;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

import app.registry.ResourceEncoderEntry;

/**
 * 编码器与转码器注册表
 */
public final class TranscoderRegistry {
    public final ArrayList entries;

    public TranscoderRegistry(int variant) {
        switch (variant) {
            case 1: entries = new ArrayList<>(); break;
            case 2: entries = new ArrayList<>(); break;
            case 3: entries = new ArrayList<>(); break;
            default: entries = new ArrayList<>(); break;
        }
    }

    /**
     * Returns the first entry whose dataClass is the same as or a supertype of resourceClass, so
     * list order decides between overlapping entries; with no match, the result is null.
     */
    public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> resourceClass) {
        ArrayList<ResourceEncoderEntry> list = (ArrayList<ResourceEncoderEntry>) entries;
        for (ResourceEncoderEntry entry : list) {
            if (entry.dataClass.isAssignableFrom(resourceClass)) {
                @SuppressWarnings("unchecked")
                ResourceEncoder<Z> encoder = (ResourceEncoder<Z>) entry.encoder;
                return encoder;
            }
        }
        return null;
    }

    public synchronized <TResource, Transcode> ArrayList<Class<Transcode>> findTranscodeTypes(
            Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        ArrayList<Class<Transcode>> result = new ArrayList<>();
        // If the resource already is the wanted type, for example Bitmap requested as Object, the
        // result is that single class and the entries are not scanned.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            result.add(transcodeClass);
            return result;
        }
        for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) entries) {
            if (entry.sourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.resourceClass)) {
                // transcodeClass is added once per matching entry, so two matching entries give a
                // list of two identical classes; an empty list means nothing matched.
                result.add(transcodeClass);
            }
        }
        return result;
    }
}
