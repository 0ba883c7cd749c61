package com.cysania.android.barcode;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Switches the visible input panel for the chosen code type: selector 0 shows e, 1 shows f, 2
 * shows k, and any other value shows m. All other panels are hidden.
 */
public final class GenCodeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    public final GenCodeActivity activity;

    public GenCodeCheckedListener(GenCodeActivity genCodeActivity, int selector) {
        this.selector = selector;
        this.activity = genCodeActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.selector) {
            case 0:
                // Unchecking leaves visibility unchanged; only a checked event swaps the panels.
                if (isChecked) {
                    GenCodeActivity.getBinding(this.activity).e.setVisibility(View.VISIBLE);
                    GenCodeActivity.getBinding(this.activity).f.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).k.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).m.setVisibility(View.GONE);
                    // l is shown once a code is generated. It is hidden here so output from the
                    // previous type does not stay on screen.
                    GenCodeActivity.getBinding(this.activity).l.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                if (isChecked) {
                    GenCodeActivity.getBinding(this.activity).e.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).f.setVisibility(View.VISIBLE);
                    GenCodeActivity.getBinding(this.activity).k.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).m.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).l.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                if (isChecked) {
                    GenCodeActivity.getBinding(this.activity).e.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).f.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).k.setVisibility(View.VISIBLE);
                    GenCodeActivity.getBinding(this.activity).m.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).l.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                if (isChecked) {
                    GenCodeActivity.getBinding(this.activity).e.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).f.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).k.setVisibility(View.GONE);
                    GenCodeActivity.getBinding(this.activity).m.setVisibility(View.VISIBLE);
                    GenCodeActivity.getBinding(this.activity).l.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
