/*
 * Keeps GenCodeActivity showing one input panel at a time: each option button gets its own
 * listener whose selector names the panel to reveal, and when that button becomes checked the
 * listener rewrites the visibility of all four input panels and the result panel through the
 * activity's binding. GenCodeClickListener later reads which option is checked to decide which
 * fields to encode.
 */
package com.cysania.android.barcode;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Switches the visible input panel for the chosen code type: selector 0 shows etText, 1 shows
 * etUrl, 2 shows llContact, and any other value shows llWifi. All other panels are hidden.
 */
public final class GenCodeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; every value above 2 behaves as the Wi-Fi case.
     */
    public final int selector;
    /**
     * Views are fetched on each event through GenCodeActivity.getBinding, so the listener holds no
     * views of its own.
     */
    public final GenCodeActivity activity;

    public GenCodeCheckedListener(GenCodeActivity genCodeActivity, int selector) {
        this.selector = selector;
        this.activity = genCodeActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.selector) {
            case 0:
                // Unchecking does nothing, so when the checked option moves from one button to
                // another, only the newly checked button's listener changes the panels and the
                // order of the two events does not matter.
                if (isChecked) {
                    GenCodeActivity.getBinding(this.activity).etText.setVisibility(View.VISIBLE);
                    GenCodeActivity.getBinding(this.activity).etUrl.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).llContact.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).llWifi.setVisibility(View.GONE);
                    // llResult is shown once a code is generated. It is hidden here so output from the
                    // previous type does not stay on screen.
                    GenCodeActivity.getBinding(this.activity).llResult.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                if (isChecked) {
                    GenCodeActivity.getBinding(this.activity).etText.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).etUrl.setVisibility(View.VISIBLE);
                    GenCodeActivity.getBinding(this.activity).llContact.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).llWifi.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).llResult.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                if (isChecked) {
                    GenCodeActivity.getBinding(this.activity).etText.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).etUrl.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).llContact.setVisibility(View.VISIBLE);
                    GenCodeActivity.getBinding(this.activity).llWifi.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).llResult.setVisibility(View.GONE);
                    return;
                }
                return;
            // Same pattern with llWifi visible; every branch sets all five views, so no earlier
            // state leaks through.
            default:
                if (isChecked) {
                    GenCodeActivity.getBinding(this.activity).etText.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).etUrl.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).llContact.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).llWifi.setVisibility(View.VISIBLE);
                    GenCodeActivity.getBinding(this.activity).llResult.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
