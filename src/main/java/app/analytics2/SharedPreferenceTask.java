/*
 * Bundles a manager, two flags, a key and an int so that one static call can be deferred and run
 * later as a Runnable.
 */
package app.analytics2;

import com.reyun.solar.engine.utils.SharedPreferenceManager;

public final class SharedPreferenceTask implements Runnable {
    public final SharedPreferenceManager manager;
    public final boolean flag;
    public final boolean secondFlag;
    public final String key;
    public final int value;

    public SharedPreferenceTask(SharedPreferenceManager manager, boolean flag, boolean secondFlag, String key, int value) {
        this.manager = manager;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // All five captured values go unchanged, in constructor order, to the static e, so this
        // task adds no logic of its own.
        SharedPreferenceManager.e(this.manager, this.flag, this.secondFlag, this.key, this.value);
    }
}
