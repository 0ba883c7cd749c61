package app.transcode;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.InputStream;

public final class ResourceLoaderFactory implements ResourceTranscoder, ModelLoaderFactory {
    /**
     * Selects which Uri loader build wraps; teardown and the private helpers return for every
     * value.
     */
    public final int kind;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    /**
     * Returns without any effect for every kind, as do the three helpers below and teardown.
     */
    private final void onTeardownAssetLoader() {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    private final void onTeardownFileDescriptorLoader() {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    private final void onTeardownStreamLoader() {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    private final void onTeardownUnitLoader() {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    /**
     * Each call returns a new ResourceLoader. The Uri loader comes from whatever is registered in
     * the registry passed in at the time of the call.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // Kinds 1, 2 and 3 wrap the registry's Uri loader for AssetFileDescriptor,
        // ParcelFileDescriptor and InputStream. Any other kind, including 0, wraps
        // UnitModelLoader.getInstance().
        switch (kind) {
            case 1:
                return new ResourceLoader(resources, registry.build(Uri.class, AssetFileDescriptor.class));
            case 2:
                return new ResourceLoader(resources, registry.build(Uri.class, ParcelFileDescriptor.class));
            case 3:
                return new ResourceLoader(resources, registry.build(Uri.class, InputStream.class));
            default:
                return new ResourceLoader(resources, UnitModelLoader.getInstance());
        }
    }

    @Override
    public void teardown() {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // A null resource yields null rather than a wrapper.
        if (resource == null) {
            return null;
        }
        // The wrapper is built around the resource and these Resources; Glide creates the
        // BitmapDrawable only when get is called.
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
