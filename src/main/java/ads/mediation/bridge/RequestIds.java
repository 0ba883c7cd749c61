package ads.mediation.bridge;

import com.qq.e.comm.pi.LADI;

/** The "request_id" of a GDT ad's extra info, as GdtNativeAd reads it; null when there is none. */
final class RequestIds {
    private RequestIds() {
    }

    static String of(LADI ad) {
        // Any throwable, such as missing extra info, gives null. A non-string id comes back as its
        // toString, so 42 becomes "42".
        try {
            if (ad != null) {
                Object result = ad.getExtraInfo().get("request_id");
                if (result != null) {
                    return result.toString();
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
