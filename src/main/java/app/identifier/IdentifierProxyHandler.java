package app.identifier;

import com.reyun.solar.engine.identifier.appsetid.AppSetIdUtil;
import com.reyun.solar.engine.identifier.oaid.OaidPluginBridge;
import com.reyun.solar.engine.identifier.oaid.OnGetOaidListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * One handler serves two proxy kinds. Selector 0 forwards to AppSetIdUtil, and any other value
 * forwards to OaidPluginBridge.
 */
public final class IdentifierProxyHandler implements InvocationHandler {
    public final long finishPendingDispatch;
    public final Object dispatchedComponents;
    public final int initializeFields;

    public IdentifierProxyHandler(int selector, long timeout, Object listener) {
        this.initializeFields = selector;
        this.finishPendingDispatch = timeout;
        this.dispatchedComponents = listener;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        switch (this.initializeFields) {
            case 0:
                // With selector 0 the listener must be an AppSetIdListener, or the cast throws.
                return AppSetIdUtil.a(this.finishPendingDispatch, (AppSetIdUtil.AppSetIdListener) this.dispatchedComponents, proxy, method, args);
            default:
                // Here the listener must be an OnGetOaidListener, or the cast throws.
                return OaidPluginBridge.a(this.finishPendingDispatch, (OnGetOaidListener) this.dispatchedComponents, proxy, method, args);
        }
    }
}
