/*
 * Inflates the no-emitter page and binds its back arrow and store button by id. getRoot exposes
 * the LinearLayout root with a narrowed return type.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * "No infrared emitter" page binding (layout activity_hong_wai): the back arrow and the store
 * button.
 */
public final class ActivityHongWaiBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvBuy;

    private ActivityHongWaiBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.iv_back);
        // Both lookups run against the inflated root, so each field is null if its id is missing
        // from that layout.
        this.tvBuy = rootView.findViewById(R.id.tv_buy);
    }

    public static ActivityHongWaiBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a LinearLayout.
        return new ActivityHongWaiBinding((LinearLayout) inflater.inflate(R.layout.activity_hong_wai, null, false));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
