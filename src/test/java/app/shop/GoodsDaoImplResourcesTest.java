/*
 * Wires GoodsDaoImpl's insertAdapter map, deleteAdapter reference queue and updateAdapter engine
 * by hand, with a real Glide Engine over an LruResourceCache. The test puts resources, replaces
 * one under the same key and removes references. It then checks through the memory cache where
 * each removed resource ended up.
 */
package app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.b_2;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.engine.y_2;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/** GoodsDaoImpl's Glide role: the active-resource map of weak references. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDaoImplResourcesTest {

    @Test
    public void activeResourceIsReplacedAndOnRemovalGoesToTheEngineMemoryCache() {
        // 1 << 20 bytes is 1 MiB, room enough for the tiny resources used here.
        LruResourceCache memoryCache = new LruResourceCache(1 << 20);
        Engine engine = new Engine(memoryCache,
                new InternalCacheDiskCacheFactory(ApplicationProvider.getApplicationContext()),
                GlideExecutor.newDiskCacheExecutor(), GlideExecutor.newSourceExecutor(),
                GlideExecutor.newUnlimitedSourceExecutor(), GlideExecutor.newAnimationExecutor(), false);
        GoodsDaoImpl active = new GoodsDaoImpl();
        HashMap<Object, b_2> map = new HashMap<>();
        active.insertAdapter = map;
        active.deleteAdapter = new ReferenceQueue<>();
        active.updateAdapter = engine;
        ObjectKey key = new ObjectKey("image");

        // Resources built with true as the second argument reach the memory cache once removed, as
        // checked below; the one built with false does not.
        active.putResource(key, new y_2<>(new SimpleResource<>("old"), true, false, key, engine));
        b_2 old = map.get(key);
        y_2<String> current = new y_2<>(new SimpleResource<>("new"), true, false, key, engine);
        // A second put under the same key replaces the map entry, and the old reference is
        // expected to be cleared with its c field nulled.
        active.putResource(key, current);
        assertNull(old.get());
        assertNull(old.c);

        b_2 reference = map.get(key);
        // Removing the current reference empties the map and leaves the "new" resource in
        // memoryCache under the same key; remove both fetches it and drops it.
        active.removeResource(reference);
        assertEquals(0, map.size());
        Resource<?> cached = memoryCache.remove(key);
        assertSame("new", cached.get());

        ObjectKey other = new ObjectKey("uncacheable");
        // Same path with false: the map entry goes, but nothing lands in the memory cache.
        active.putResource(other, new y_2<>(new SimpleResource<>("x"), false, false, other, engine));
        active.removeResource(map.get(other));
        assertNull(memoryCache.remove(other));
        // Releases the executors handed to the engine.
        engine.shutdown();
    }
}
