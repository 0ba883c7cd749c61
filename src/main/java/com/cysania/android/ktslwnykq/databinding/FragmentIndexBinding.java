/*
 * Wraps a home-tab view that is already inflated, caching its header frame, date label and four
 * shortcut TextViews in public fields.
 */
package com.cysania.android.ktslwnykq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cysania.android.barcode.R;

/**
 * Home tab binding (layout fragment_index): the header, today's date and the four remote shortcuts.
 */
public final class FragmentIndexBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout headerFrame;
    public final TextView dateText;
    public final TextView firstShortcut;
    public final TextView secondShortcut;
    public final TextView thirdShortcut;
    public final TextView fourthShortcut;

    /**
     * Each field is looked up once here; a missing id leaves it null.
     */
    private FragmentIndexBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.headerFrame = rootView.findViewById(R.id.headerFrame);
        this.dateText = rootView.findViewById(R.id.dateText);
        this.firstShortcut = rootView.findViewById(R.id.firstShortcut);
        this.secondShortcut = rootView.findViewById(R.id.secondShortcut);
        this.thirdShortcut = rootView.findViewById(R.id.thirdShortcut);
        this.fourthShortcut = rootView.findViewById(R.id.fourthShortcut);
    }

    /**
     * bind does no inflating: the caller passes a view it inflated itself, such as a fragment's
     * created view, and the cast needs that view to be a LinearLayout.
     */
    public static FragmentIndexBinding bind(View view) {
        return new FragmentIndexBinding((LinearLayout) view);
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
