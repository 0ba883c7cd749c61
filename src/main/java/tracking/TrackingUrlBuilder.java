/*
 * Builds a signed conversion-tracking URL from public fields that callers set before calling
 * buildTrackingUrl. It joins the present parameters into queryString and signs them with an MD5
 * over the secret. Then it XORs the query-plus-sign text with xorKey and Base64-encodes the result
 * into encodedInfo, which goes into trackingUrl with the ids and key-action values. Each
 * intermediate value stays in its field, and a later call overwrites it.
 */
package tracking;

import android.util.Base64;

import com.bytedance.sdk.openadsdk.d_2;

import app.network.ServerSettings;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

public final class TrackingUrlBuilder {
    public String clientIp;
    public String convType;
    public long convTime;
    public String customerId;
    public String encodedInfo;
    public String oaid;
    public String queryString;
    public String secret;
    public String sign;
    public String signedParams;
    public String trackingUrl;
    public String userAgent;
    public String appId;
    public String xorKey;
    public String keyActionTarget;
    public String keyActionReach;
    public String keyActionThreshold;

    public final void buildTrackingUrl() {
        try {
            ArrayList<String> list = new ArrayList<>();
            // Parameters keep the order oaid, conv_time, client_ip, ua, and blank values are left
            // out; the sign covers exactly this text.
            if (d_2.isNotBlank(oaid)) {
                list.add("oaid=" + URLEncoder.encode(oaid, "UTF-8"));
            }
            // A zero or negative convTime adds nothing; for example, 0 is skipped.
            if (convTime > 0) {
                String timeStr = String.valueOf(convTime);
                list.add("conv_time=" + URLEncoder.encode(timeStr, "UTF-8"));
            }
            if (d_2.isNotBlank(clientIp)) {
                list.add("client_ip=" + URLEncoder.encode(clientIp, "UTF-8"));
            }
            if (d_2.isNotBlank(userAgent)) {
                list.add("ua=" + URLEncoder.encode(userAgent, "UTF-8"));
            }

            try {
                // With no parameters the list joins to an empty string, and signing still runs
                // over it.
                queryString = String.join("&", list);
                // sign is the MD5 hex of "secret&<encoded query>"
                signedParams = secret + "&" + URLEncoder.encode(queryString, "UTF-8");
                String md5 = "";
                try {
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    digest.update(signedParams.getBytes("UTF-8"));
                    // %032x pads the unsigned digest to 32 lowercase hex digits and keeps leading
                    // zeros; if MD5 fails, sign stays empty.
                    md5 = String.format("%1$032x", new BigInteger(1, digest.digest()));
                } catch (Exception ignored) {
                }
                sign = md5;
            } catch (Exception ignored) {
            }

            String infoString = queryString + "&sign=" + sign;
            String obfuscated = null;
            try {
                String key = xorKey;
                boolean infoBlank = infoString == null || infoString.trim().isEmpty();
                boolean keyBlank = key == null || key.trim().isEmpty();
                if (!infoBlank && !keyBlank) {
                    // XOR each char with the repeating key, then Base64 encode
                    char[] infoChars = infoString.toCharArray();
                    char[] keyChars = key.toCharArray();
                    byte[] xorBytes = new byte[infoChars.length];
                    for (int i = 0; i < infoChars.length; i++) {
                        // The key index wraps, so with a 3-char key, position 4 uses keyChars[1].
                        // Masking keeps only the low byte, so 'a' (0x61) XOR 'b' (0x62) gives
                        // 0x03.
                        int value = infoChars[i] ^ keyChars[i % keyChars.length];
                        xorBytes[i] = (byte) (value & 0xFF);
                    }
                    obfuscated = new String(Base64.encode(xorBytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
                }
            } catch (Exception ignored) {
                // keep null if obfuscation fails
            }
            // encodedInfo is null when the text or the key is blank, or when the encoding step
            // threw.
            encodedInfo = obfuscated;

            // convType fills both conv_type and key_action_type. appId and customerId go through
            // String.valueOf, so null becomes "null"; the other values are encoded directly.
            trackingUrl = ServerSettings.url("https://trail.e.mi.com/global/log?appId=" +
                    URLEncoder.encode(String.valueOf(appId), "UTF-8") +
                    "&info=" + URLEncoder.encode(encodedInfo, "UTF-8") +
                    "&conv_type=" + URLEncoder.encode(convType, "UTF-8") +
                    "&customer_id=" + URLEncoder.encode(String.valueOf(customerId), "UTF-8") +
                    "&key_action_type=" + URLEncoder.encode(convType, "UTF-8") +
                    "&key_action_threshold=" + URLEncoder.encode(keyActionThreshold, "UTF-8") +
                    "&key_action_target=" + URLEncoder.encode(keyActionTarget, "UTF-8") +
                    "&key_action_reach=" + URLEncoder.encode(keyActionReach, "UTF-8"));
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves the method as the original throwable; the throw
            // tells the compiler this line never completes.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable passes through unchanged without a
        // throws clause.
        throw (T) thrown;
    }
}
