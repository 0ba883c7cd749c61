/*
 * Receives the result of a feed ad load and takes the first ad. It wires a dislike callback that
 * clears the container when the user dismisses the ad. For express-style ads it also attaches a
 * render listener that gets this loader, then starts rendering. A load error is only logged.
 */
package app.ads;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.cysania.android.ktslwnykq.util.LogX;

import java.util.List;

/**
 * 信息流广告加载监听器。负责加载成功后注册不感兴趣回调和 Express 渲染监听器并启动渲染。
 */
public final class FeedAdLoader implements TTAdNative.FeedAdListener {
    public final FragmentActivity activity;
    public final FrameLayout container;
    /**
     * Stays null until the first successful load; set before the render listener is created, so
     * that listener can read it through this loader.
     */
    public TTFeedAd feedAd;

    public FeedAdLoader(FragmentActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onError(int code, String message) {
        LogX.e("AdManager", "onError: " + code + " " + message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ad) {
        // Only the first ad is used; an empty list would throw IndexOutOfBoundsException here.
        feedAd = ad.get(0);

        // 注册不感兴趣回调
        if (feedAd.getDislikeDialog(activity) != null) {
            // Without this callback, choosing a dislike reason would leave the ad visible in the
            // container.
            feedAd.getDislikeDialog(activity).setDislikeInteractionCallback(new DislikeCallback(container));
        }

        // 注册 Express 渲染监听器并启动渲染
        MediationNativeManager mediationManager = feedAd.getMediationManager();
        // Non-express ads, or ads with no mediation manager, get no render listener and are not
        // rendered by this loader.
        if (mediationManager != null && mediationManager.isExpress()) {
            feedAd.setExpressRenderListener(new ExpressRenderListener(this));
            feedAd.render();
        }
    }
}
