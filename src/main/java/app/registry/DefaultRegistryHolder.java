/*
 * Holds a shared fallback LoadPath from Object to Object and two per-instance containers. The
 * path's single DecodePath has no decoders and uses the variant-0 transcoder, which returns its
 * input unchanged. The ArrayMap starts empty, and the AtomicReference starts holding null.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.transcode.GifDrawableBytesTranscoder;

/**
 * 默认注册表持有者
 */
public final class DefaultRegistryHolder {
    public static final LoadPath<?, ?, ?> DEFAULT_PATH;
    static {
        // Empty decoder list, so the DecodePath has no decoder it can apply.
        List emptyList = Collections.emptyList();

        DEFAULT_PATH = new LoadPath(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(new DecodePath(
                        Object.class,
                        Object.class,
                        Object.class,
                        emptyList,
                        new GifDrawableBytesTranscoder(0),
                        null
                )),
                null
        );
    }

    public final ArrayMap cache = new ArrayMap<>();
    public final AtomicReference lastValue = new AtomicReference<>();
}
