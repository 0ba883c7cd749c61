package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * The in-app browser: one WebView.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final WebView webView;

    private ActivityWebViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.webView = rootView.findViewById(R.id.web_view);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return new ActivityWebViewBinding((LinearLayout) inflater.inflate(R.layout.activity_web_view, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
