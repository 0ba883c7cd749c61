/*
 * Picks the real fetcher lazily in loadData, then forwards load, cancel and cleanup to it.
 * buildDelegateData chooses between the file loader, fed by a path read from the DATA column, and
 * the uri loader. Any failure while choosing reaches the callback through onLoadFailed instead of
 * being thrown.
 */
package app.load;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;

/**
 * Fetches a media store uri (API 29+): through the file it names where the storage is still the
 * legacy kind, otherwise through the uri itself, asking for the original when the app may read
 * media locations.
 */
public final class MediaStoreUriFetcher implements DataFetcher {
    private final Context context;
    private final ModelLoader uriLoader;
    private final ModelLoader fileLoader;
    private final Uri uri;
    private final int width;
    private final int height;
    private final Options options;
    private final Class dataClass;
    /**
     * Volatile because cancel may run on another thread than loadData; with delegate, this lets a
     * cancel that arrives before the delegate exists still reach it.
     */
    private volatile boolean cancelled;
    private volatile DataFetcher delegate;

    public MediaStoreUriFetcher(Context context, ModelLoader uriLoader, ModelLoader fileLoader, Uri uri,
                                int width, int height, Options options, Class dataClass) {
        this.context = context;
        this.uriLoader = uriLoader;
        this.fileLoader = fileLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        ModelLoader.LoadData loadData;
        try {
            // Catches FileNotFoundException from queryFile and any runtime error from the query or
            // the loaders, and hands each one to the callback.
            loadData = buildDelegateData();
        } catch (Exception e) {
            callback.onLoadFailed(e);
            return;
        }
        // Glide's buildLoadData may return null when the loader cannot handle the model.
        if (loadData == null) {
            callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
            return;
        }
        delegate = loadData.fetcher;
        // Checks cancelled again after delegate is published: a cancel that ran before the
        // assignment found no delegate, so it is repeated here instead of starting the load.
        if (cancelled) {
            cancel();
        } else {
            delegate.loadData(priority, callback);
        }
    }

    private ModelLoader.LoadData buildDelegateData() throws java.io.FileNotFoundException {
        if (Environment.isExternalStorageLegacy()) {
            return fileLoader.buildLoadData(queryFile(), width, height, options);
        }
        // The original item is requested only when ACCESS_MEDIA_LOCATION is granted; otherwise the
        // uri is loaded unchanged.
        boolean mayReadLocation = context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        Uri model = mayReadLocation ? MediaStore.setRequireOriginal(uri) : uri;
        return uriLoader.buildLoadData(model, width, height, options);
    }

    private File queryFile() throws java.io.FileNotFoundException {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path, including the throws below.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new java.io.FileNotFoundException("Failed to find media store entry for: " + uri);
            }
            // getColumnIndexOrThrow throws IllegalArgumentException when the column is missing,
            // and loadData also turns that into a load failure.
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (path == null || path.isEmpty()) {
                throw new java.io.FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        }
    }

    @Override
    public void cleanup() {
        // Reads the volatile field once, so the null check and the call act on the same fetcher.
        DataFetcher fetcher = delegate;
        if (fetcher != null) {
            fetcher.cleanup();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        DataFetcher fetcher = delegate;
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        // Reported as local whichever branch was taken.
        return DataSource.LOCAL;
    }
}
