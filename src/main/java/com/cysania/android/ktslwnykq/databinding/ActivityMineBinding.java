/*
 * Inflates the settings layout, whose root must be a LinearLayout, and keeps five TextViews looked
 * up by id once.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * Settings page binding (layout activity_mine): the four rows and the close button.
 */
public final class ActivityMineBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView addBtn;
    public final TextView localPageTv;
    public final TextView privacyTv;
    public final TextView appInfoTv;
    public final TextView detailsTv;

    private ActivityMineBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.addBtn = rootView.findViewById(R.id.addBtn);
        this.localPageTv = rootView.findViewById(R.id.localPageTv);
        this.privacyTv = rootView.findViewById(R.id.privacyTv);
        this.appInfoTv = rootView.findViewById(R.id.appInfoTv);
        this.detailsTv = rootView.findViewById(R.id.detailsTv);
    }

    public static ActivityMineBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is ever not a LinearLayout; with
        // no parent and no attach, adding the root is left to the caller.
        return new ActivityMineBinding((LinearLayout) inflater.inflate(R.layout.activity_mine, null, false));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
