/*
 * Wraps an already inflated four-tab bar, keeping each tab's LinearLayout container paired with
 * its TextView label, first through fourth.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * The main screen's four-tab bar (layout menubar).
 */
public final class MenubarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout firstTab;
    public final TextView firstTabText;
    public final LinearLayout secondTab;
    public final TextView secondTabText;
    public final LinearLayout thirdTab;
    public final TextView thirdTabText;
    public final LinearLayout fourthTab;
    public final TextView fourthTabText;

    /**
     * Snake_case ids like first_tab_text map to camelCase fields; each lookup runs once and a
     * missing id leaves null.
     */
    private MenubarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.firstTab = rootView.findViewById(R.id.first_tab);
        this.firstTabText = rootView.findViewById(R.id.first_tab_text);
        this.secondTab = rootView.findViewById(R.id.second_tab);
        this.secondTabText = rootView.findViewById(R.id.second_tab_text);
        this.thirdTab = rootView.findViewById(R.id.third_tab);
        this.thirdTabText = rootView.findViewById(R.id.third_tab_text);
        this.fourthTab = rootView.findViewById(R.id.fourth_tab);
        this.fourthTabText = rootView.findViewById(R.id.fourth_tab_text);
    }

    /**
     * Takes a view the caller already inflated or found; the cast throws ClassCastException unless
     * that view is a LinearLayout.
     */
    public static MenubarBinding bind(View rootView) {
        return new MenubarBinding((LinearLayout) rootView);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
