/*
 * Empties each released list so that the next acquire gets it empty; a non-List object throws
 * ClassCastException.
 */
package app.pool;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

public final class ListResetter implements FactoryPools.Resetter {

    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }
}
