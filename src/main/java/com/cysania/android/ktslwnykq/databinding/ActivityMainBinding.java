/*
 * Holds the main screen's LinearLayout root together with a nested menubar binding. The tab click
 * listener reads that nested binding to reach each tab and its label.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

public final class ActivityMainBinding implements ViewBinding {
    public final MenubarBinding menubar;
    public final LinearLayout rootLayout;

    public ActivityMainBinding(LinearLayout linearLayout, MenubarBinding viewBinding) {
        this.rootLayout = linearLayout;
        this.menubar = viewBinding;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_main, null, false);
        // The menubar is an included view found by id and wrapped by MenubarBinding.bind, so its
        // tabs are reached through this nested binding.
        return new ActivityMainBinding(root, MenubarBinding.bind(root.findViewById(R.id.menubar)));
    }


    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
