package com.google.zxing.oned.rss.expanded.decoders;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;

import app.load.MediaStoreUriLoader;

/**
 * Builds the media store uri loader for one data class, over the uri and file loaders the
 * registry has for that class.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class MediaStoreUriLoaderFactory implements ModelLoaderFactory {
    public final Context context;
    public final Class dataClass;

    public MediaStoreUriLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // The uri and file loaders are taken from the registry at build time, so they match what
        // is registered for dataClass at that moment.
        return new MediaStoreUriLoader(context, multiFactory.build(Uri.class, dataClass),
                multiFactory.build(File.class, dataClass), dataClass);
    }

    @Override
    public final void teardown() {
    }
}
