/*
 * Acts as a reflection invocation handler that forwards every proxied call, together with its
 * stored timeout and listener, to one of two static identifier callbacks. Selector 0 routes to
 * AppSetIdUtil.a; any other value routes to OaidPluginBridge.a. The listener must therefore have
 * the matching listener type, or the cast throws.
 */
package app.identifier;

import com.reyun.solar.engine.identifier.appsetid.AppSetIdUtil;
import com.reyun.solar.engine.identifier.oaid.OaidPluginBridge;
import com.reyun.solar.engine.identifier.oaid.OnGetOaidListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class IdentifierProxyHandler implements InvocationHandler {
    public final long timeout;
    public final Object listener;
    /**
     * Only 0 picks the app set id path; every other value, negatives included, picks the OAID
     * path.
     */
    public final int selector;

    public IdentifierProxyHandler(int selector, long timeout, Object listener) {
        this.selector = selector;
        this.timeout = timeout;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        switch (this.selector) {
            case 0:
                return AppSetIdUtil.a(this.timeout, (AppSetIdUtil.AppSetIdListener) this.listener, proxy, method, args);
            default:
                return OaidPluginBridge.a(this.timeout, (OnGetOaidListener) this.listener, proxy, method, args);
        }
    }
}
