/*
 * Object pool that hands out instances from a synchronized pool, creates them through the factory
 * when the pool is empty, and resets them on release. For Poolable objects, it clears their
 * verifier's released flag on acquire and sets it on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

public final class FactoryPool implements Pools.Pool {

    public final FactoryPools.Factory factory;
    public final Pools.SynchronizedPool pool;
    public final FactoryPools.Resetter resetter;

    public FactoryPool(Pools.SynchronizedPool pool, FactoryPools.Factory factory, FactoryPools.Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public final Object acquire() {
        Object acquire = pool.acquire();
        // A null from the pool means it is empty, so a fresh instance is made; the log level is
        // checked first so the message is built only when verbose logging is on.
        if (acquire == null) {
            acquire = factory.create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + acquire.getClass());
            }
        }
        if (acquire instanceof StateVerifier.Poolable) {
            ((ReleasableObject) ((StateVerifier.Poolable) acquire).getVerifier()).released = false;
        }
        return acquire;
    }

    @Override
    public final boolean release(Object obj) {
        if (obj instanceof StateVerifier.Poolable) {
            ((ReleasableObject) ((StateVerifier.Poolable) obj).getVerifier()).released = true;
        }
        // The flag is set before reset, so a later checkNotReleased on the object fails; the pool
        // returns false when full, and the object is then not kept.
        resetter.reset(obj);
        return pool.release(obj);
    }
}
