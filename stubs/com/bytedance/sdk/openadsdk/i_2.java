// Stand-in for a Pangle/CSJ ad SDK base class under its obfuscated name (an ad service, not rebuilt);
// the app's AdSdkBridge extends it and uses none of its members.
package com.bytedance.sdk.openadsdk;

public abstract class i_2 {
}
