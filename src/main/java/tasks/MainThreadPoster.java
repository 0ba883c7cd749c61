package tasks;

import com.cysania.android.ktslwnykq.util.LogX;

/**
 * A step run on the main thread, picked by kind. Kind 15: logs a failed upload's code and message.
 */
public final class MainThreadPoster implements Runnable {
    public final int kind;
    public final String message;
    public final Integer code;

    public MainThreadPoster(int kind, String message, Integer code) {
        this.kind = kind;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        // Logs for every kind, not only 15. A null code prints as "null".
        LogX.e("AdManager", "日志上传错误: " + code + " " + message);
    }
}
