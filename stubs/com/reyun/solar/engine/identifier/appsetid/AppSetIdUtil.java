// Stand-in for the SolarEngine analytics SDK's App Set ID reader (a service, not rebuilt). A call on
// the reflection proxy that waits for the ID hands its first argument, when that is text, to the
// listener; any other argument (none, an error) hands over "". Object's own methods are answered for
// the proxy itself.
package com.reyun.solar.engine.identifier.appsetid;

import android.util.Log;

import java.lang.reflect.Method;

public final class AppSetIdUtil {
    private AppSetIdUtil() {
    }

    public interface AppSetIdListener {
        void onAppSetId(String appSetId);
    }

    public static Object a(long timeout, AppSetIdListener listener, Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "AppSetIdProxy@" + Integer.toHexString(System.identityHashCode(proxy));
            default:
                Object result = args == null || args.length == 0 ? null : args[0];
                Log.i("AppSetIdUtil", method.getName() + " within " + timeout + " ms");
                listener.onAppSetId(result instanceof CharSequence ? result.toString() : "");
                return null;
        }
    }
}
