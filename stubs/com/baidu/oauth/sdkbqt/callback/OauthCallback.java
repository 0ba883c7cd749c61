// Stand-in for the Baidu OAuth SDK's callback type (a sign-in service, not rebuilt).
package com.baidu.oauth.sdkbqt.callback;

public interface OauthCallback {
    void onStart();

    void onFinish();

    void onFailure(r.b_2 error);
}
