/*
 * Builds FactoryPools of a chosen capacity that all share one resetter.
 */
package app.pool;

import androidx.core.util.Pools;

import app.nativelib.NativeLibraryInstaller;

import com.bumptech.glide.util.pool.FactoryPools;

public abstract class PoolCreator {
    /**
     * Passed as the Resetter to every pool that create builds.
     */
    public static final NativeLibraryInstaller resetter = new NativeLibraryInstaller(23);

    /**
     * size sets how many released objects the synchronized pool keeps and must be positive.
     */
    public static FactoryPool create(int size, FactoryPools.Factory factory) {
        Pools.SynchronizedPool syncPool = new Pools.SynchronizedPool(size);
        return new FactoryPool(syncPool, factory, resetter);
    }
}
