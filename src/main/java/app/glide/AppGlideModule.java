/*
 * Sets up Glide at startup in two steps. applyOptions gives the source executor an
 * AdReportCallback for uncaught throwables. registerComponents adds the app's loaders ahead of
 * Glide's defaults: Integer resource ids get one ResourceLoaderFactory per output type, Uri loads
 * get ContextBridge loaders from API 29, and every GlideUrl stream goes through TimeoutUrlLoader.
 */
package app.glide;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import ads.report.AdReportCallback;
import app.load.ContextBridge;
import app.load.TimeoutUrlLoader;
import app.transcode.ResourceLoaderFactory;

/**
 * Hands the app's own Glide parts to Glide when it starts (named in the manifest): the uncaught
 * throwable strategy, the ByteBuffer rewinder and the resource, media-store and URL loaders.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class AppGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Only the source executor is replaced; the other executors keep Glide's defaults.
        builder.setSourceExecutor(GlideExecutor.newSourceBuilder()
                .setUncaughtThrowableStrategy(new AdReportCallback(0)).build());
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Resources resources = context.getResources();
        // Lets Glide rewind ByteBuffer data so it can be read more than once.
        registry.register(new ByteBufferRewinderFactory());
        // prepend puts these ahead of Glide's built-in Integer loaders, so they are tried first;
        // each output type gets its own second argument, 1, 2 or 3.
        registry.prepend(Integer.class, AssetFileDescriptor.class, new ResourceLoaderFactory(resources, 1));
        registry.prepend(Integer.class, ParcelFileDescriptor.class, new ResourceLoaderFactory(resources, 2));
        registry.prepend(Integer.class, InputStream.class, new ResourceLoaderFactory(resources, 3));
        // Below API 29, Uri loads keep Glide's default loaders.
        if (Build.VERSION.SDK_INT >= 29) {
            registry.prepend(Uri.class, InputStream.class, new ContextBridge(context, InputStream.class));
            registry.prepend(Uri.class, ParcelFileDescriptor.class, new ContextBridge(context, ParcelFileDescriptor.class));
        }
        // The factory captures this one cache of up to 500 entries, and every TimeoutUrlLoader it
        // builds shares it.
        ModelCache urlCache = new ModelCache(500);
        // replace removes every loader Glide had for GlideUrl to InputStream, so this factory is
        // the only one.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
                return new TimeoutUrlLoader(urlCache);
            }

            // The factory holds nothing that needs releasing.
            @Override
            public void teardown() {
            }
        });
    }
}
