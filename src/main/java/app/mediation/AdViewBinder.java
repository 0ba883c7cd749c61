/*
 * Abstract base that adds no members to the mediation view binder interface.
 */
package app.mediation;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

public abstract class AdViewBinder implements IMediationViewBinder {
}
