/*
 * Inflates the browser layout with a LinearLayout root and binds its back TextView and its WebView
 * by id.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * The in-app browser: a back button and one WebView.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView back;
    public final WebView webView;

    private ActivityWebViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The back field is read from the id tv_back and the WebView from web_view; changing
        // either id in the layout leaves the matching field null.
        this.back = rootView.findViewById(R.id.tv_back);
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
