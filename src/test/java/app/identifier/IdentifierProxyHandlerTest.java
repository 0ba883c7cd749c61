package app.identifier;

import static org.junit.Assert.assertEquals;

import com.reyun.solar.engine.identifier.appsetid.AppSetIdUtil;
import com.reyun.solar.engine.identifier.oaid.OnGetOaidListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class IdentifierProxyHandlerTest {

    /**
     * Wraps the handler as a Consumer, so every accept call reaches the handler with its argument.
     */
    @SuppressWarnings("unchecked")
    private static Consumer<Object> proxy(IdentifierProxyHandler handler) {
        return (Consumer<Object>) Proxy.newProxyInstance(Consumer.class.getClassLoader(), new Class<?>[]{Consumer.class}, handler);
    }

    @Test
    public void proxyPassesTheAppSetIdAndTheOaidToTheirListeners() {
        List<String> appSetIds = new ArrayList<>();
        List<String> oaids = new ArrayList<>();
        // Kind 0 forwards the received value to an AppSetIdListener, and kind 1 to an
        // OnGetOaidListener, each exactly once per call.
        Consumer<Object> appSetIdCallback = proxy(new IdentifierProxyHandler(0, 3000L, (AppSetIdUtil.AppSetIdListener) appSetIds::add));
        Consumer<Object> oaidCallback = proxy(new IdentifierProxyHandler(1, 3000L, (OnGetOaidListener) oaids::add));

        appSetIdCallback.accept("7b1f0c2e-app-set-id");
        oaidCallback.accept("00f1-oaid");

        assertEquals(List.of("7b1f0c2e-app-set-id"), appSetIds);
        assertEquals(List.of("00f1-oaid"), oaids);
    }
}
