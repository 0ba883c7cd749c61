package com.cysania.android.ktslwnykq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Main screen binding; holds the root layout and the menu bar binding that the tab listener reads.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final MenubarBinding menubar;
    public final LinearLayout rootLayout;

    public ActivityMainBinding(LinearLayout linearLayout, MenubarBinding viewBinding) {
        this.rootLayout = linearLayout;
        this.menubar = viewBinding;
    }


    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
