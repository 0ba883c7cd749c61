/*
 * Factory that gives a pool a new, empty ArrayList whenever it has none to reuse.
 */
package app.pool;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;

public final class ListFactory implements FactoryPools.Factory {

    @Override
    public final Object create() {
        return new ArrayList();
    }
}
