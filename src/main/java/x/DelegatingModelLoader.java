/*
 * Wraps a Glide ModelLoader from SourceModel to InputStream and passes both handles and
 * buildLoadData straight to it. Whether a model is served, and what load data it gets for a given
 * size and Options, therefore rests entirely on the delegate.
 */
package x;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

/**
 * A model loader that hands every call to the loader it wraps.
 */
public final class DelegatingModelLoader implements ModelLoader<SourceModel, InputStream> {
    public final ModelLoader<SourceModel, InputStream> delegate;
    public final int kind;

    public DelegatingModelLoader(ModelLoader<SourceModel, InputStream> delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public boolean handles(SourceModel model) {
        return delegate.handles(model);
    }

    @Override
    public LoadData<InputStream> buildLoadData(SourceModel model, int width, int height, Options options) {
        return delegate.buildLoadData(model, width, height, options);
    }
}
