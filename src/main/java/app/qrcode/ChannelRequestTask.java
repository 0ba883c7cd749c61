/*
 * Runnable that starts one more channel QR code request through owner.client, with the retry
 * budget lowered by one. It carries the channel and ApiCallback unchanged to the next attempt.
 * Each of the three mode branches makes the identical call, so mode does not change what run does.
 */
package app.qrcode;

import com.google.zxing.pdf417.decoder.ChannelRequestCallback;
import com.cysania.android.barcode.network.ApiClient.ApiCallback;

/**
 * 频道请求任务
 */
public final class ChannelRequestTask implements Runnable {
    public final ChannelRequestCallback owner;
    public final int mode;
    public final String channel;
    public final ApiCallback callback;
    public final int retriesLeft;

    public ChannelRequestTask(ChannelRequestCallback owner, String channel,
                             ApiCallback callback, int retriesLeft, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.channel = channel;
        this.callback = callback;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The count passed on is one less than held here: a task built with retriesLeft 3
                // requests with 2, and one built with 0 requests with -1.
                owner.client.requestChannelQrCode(channel, callback, retriesLeft - 1);
                break;
            case 1:
                owner.client.requestChannelQrCode(channel, callback, retriesLeft - 1);
                break;
            default:
                owner.client.requestChannelQrCode(channel, callback, retriesLeft - 1);
                break;
        }
    }
}
