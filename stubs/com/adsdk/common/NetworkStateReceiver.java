// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): the listener of its network-change receiver.
package com.adsdk.common;

import android.content.Context;
import android.content.Intent;

public final class NetworkStateReceiver {
    public interface NetworkListener {
        void onNetworkChanged(Context context, Intent intent, boolean available, int networkType);
    }
}
