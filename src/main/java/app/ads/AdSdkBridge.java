/*
 * Declares a final subclass of the SDK class i_2 that adds no members.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.i_2;

public final class AdSdkBridge extends i_2 {
}
