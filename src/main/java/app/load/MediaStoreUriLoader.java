/*
 * Glide model loader for media store uris. It claims a Uri only on API 29 and above. buildLoadData
 * keys the load by the uri itself and defers the work to a MediaStoreUriFetcher. That fetcher
 * receives the application context, both delegate loaders, the requested size, the options and the
 * data class.
 */
package app.load;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

public final class MediaStoreUriLoader implements ModelLoader {
    public final Class dataClass;
    public final Context context;
    public final ModelLoader uriLoader;
    public final ModelLoader fileLoader;

    public MediaStoreUriLoader(Context context, ModelLoader uriLoader, ModelLoader fileLoader, Class dataClass) {
        // Stores the application context instead of the one passed in, so a short-lived context is
        // not kept alive by the loader.
        this.context = context.getApplicationContext();
        this.uriLoader = uriLoader;
        this.fileLoader = fileLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        // Claims uris only on API 29 and above, and only media store uris.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        return new LoadData(new ObjectKey(uri), new MediaStoreUriFetcher(this.context, this.uriLoader, this.fileLoader, uri, width, height, options, this.dataClass));
    }
}
