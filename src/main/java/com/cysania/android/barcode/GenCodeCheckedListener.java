package com.cysania.android.barcode;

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
                    GenCodeActivity genCodeActivity = this.activity;
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    GenCodeActivity.getBinding(genCodeActivity).e.setVisibility(0);
                    GenCodeActivity.getBinding(genCodeActivity).f.setVisibility(8);
                    GenCodeActivity.getBinding(genCodeActivity).k.setVisibility(8);
                    GenCodeActivity.getBinding(genCodeActivity).m.setVisibility(8);
                    // l is shown once a code is generated. It is hidden here so output from the
                    // previous type does not stay on screen.
                    GenCodeActivity.getBinding(genCodeActivity).l.setVisibility(8);
                    return;
                }
                return;
            case 1:
                if (isChecked) {
                    GenCodeActivity genCodeActivity = this.activity;
                    GenCodeActivity.getBinding(genCodeActivity).e.setVisibility(8);
                    GenCodeActivity.getBinding(genCodeActivity).f.setVisibility(0);
                    GenCodeActivity.getBinding(genCodeActivity).k.setVisibility(8);
                    GenCodeActivity.getBinding(genCodeActivity).m.setVisibility(8);
                    GenCodeActivity.getBinding(genCodeActivity).l.setVisibility(8);
                    return;
                }
                return;
            case 2:
                if (isChecked) {
                    GenCodeActivity genCodeActivity = this.activity;
                    GenCodeActivity.getBinding(genCodeActivity).e.setVisibility(8);
                    GenCodeActivity.getBinding(genCodeActivity).f.setVisibility(8);
                    GenCodeActivity.getBinding(genCodeActivity).k.setVisibility(0);
                    GenCodeActivity.getBinding(genCodeActivity).m.setVisibility(8);
                    GenCodeActivity.getBinding(genCodeActivity).l.setVisibility(8);
                    return;
                }
                return;
            default:
                if (isChecked) {
                    GenCodeActivity genCodeActivity = this.activity;
                    GenCodeActivity.getBinding(genCodeActivity).e.setVisibility(8);
                    GenCodeActivity.getBinding(genCodeActivity).f.setVisibility(8);
                    GenCodeActivity.getBinding(genCodeActivity).k.setVisibility(8);
                    GenCodeActivity.getBinding(genCodeActivity).m.setVisibility(0);
                    GenCodeActivity.getBinding(genCodeActivity).l.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
