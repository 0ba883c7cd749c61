// Stand-in for the Pangle/CSJ ad SDK's native landing page (an ad service, not rebuilt): a close button and a
// request button, and the outcome of its last request.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.adsdk.request.RequestCallbacks;

public class TTNativePageActivity extends Activity {
    public Button closeButton;
    public Button requestButton;
    public String requestOutcome;
    public RequestCallbacks.Listener pendingRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        closeButton = new Button(this);
        closeButton.setText("Close");
        closeButton.setOnClickListener(new FinishClickListener(this, 0));
        requestButton = new Button(this);
        requestButton.setText("Retry");
        requestButton.setOnClickListener(new PageClickListener(this));
        root.addView(closeButton);
        root.addView(requestButton);
        setContentView(root);
    }

    /** The request answers when the SDK's request ends; here, when its caller answers it. */
    public void startRequest(RequestCallbacks.Listener listener) {
        pendingRequest = listener;
    }

    public void onRequestFailed() {
        requestOutcome = "failed";
    }

    public void onRequestSuccess() {
        requestOutcome = "success";
    }
}
