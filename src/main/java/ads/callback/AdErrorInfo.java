package ads.callback;

import com.qq.e.comm.util.AdError;

/** A GDT error as the mediation layer reads it: code and message. */
public final class AdErrorInfo {
    public final int code;
    public final String message;

    /**
     * A null adError gives code 0 and a null message.
     */
    public AdErrorInfo(AdError adError) {
        this.code = adError == null ? 0 : adError.getErrorCode();
        this.message = adError == null ? null : adError.getErrorMsg();
    }
}
