package app.qrcode;

import com.google.zxing.pdf417.decoder.f_2;
import com.cysania.android.barcode.network.ApiClient.ApiCallback;

/**
 * 频道请求任务
 */
public final class ChannelRequestTask implements Runnable {
    /**
     * owner.e must be a QrCodeApiClient, otherwise run() throws ClassCastException.
     */
    public final f_2 owner;
    public final int mode;
    public final String channel;
    public final ApiCallback callback;
    public final int retriesLeft;

    public ChannelRequestTask(f_2 owner, String channel,
                             ApiCallback callback, int retriesLeft, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.channel = channel;
        this.callback = callback;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void run() {
        // Every mode makes the same call with retriesLeft - 1. No lower bound is checked here, so
        // a task built with 0 passes -1.
        switch (mode) {
            case 0:
                ((QrCodeApiClient) owner.e).requestChannelQrCode(channel, callback, retriesLeft - 1);
                break;
            case 1:
                ((QrCodeApiClient) owner.e).requestChannelQrCode(channel, callback, retriesLeft - 1);
                break;
            default:
                ((QrCodeApiClient) owner.e).requestChannelQrCode(channel, callback, retriesLeft - 1);
                break;
        }
    }
}
