/*
 * Static pass-throughs to newer platform calls for intents, predictive back handling and package
 * queries. They keep no state, and each maps onto a single platform method.
 */
package app.compat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatHelper {

    public static Object getSubIntent(Intent intent) {
        // Returns null when the extra is missing or is not an Intent. The result is typed Object,
        // so callers must cast it.
        return intent.getParcelableExtra("sub_intent_key", Intent.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback
        );
    }

    public static OnBackInvokedCallback toBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static PackageManager.ResolveInfoFlags getDefaultOnlyResolveFlags() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }
}
