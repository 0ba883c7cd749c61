/*
 * Routes clicks whose handlers need several views at once. The views are kept in fields typed
 * loosely enough to hold either set. Codes 0 and 1 call static AirConditionerRemoteActivity mode
 * selectors with a label, two layouts and the activity, while code 2 calls
 * FanRemoteActivity.onTimerChoice.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RemoteViewClickListener implements View.OnClickListener {
    public final View container;
    public final TextView label;
    public final int action;
    /**
     * For codes 0 and 1 this holds the activity, and for code 2 the second TextView;
     * KeyEvent.Callback is a type that both View and Activity implement.
     */
    public final KeyEvent.Callback owner;
    public final KeyEvent.Callback target;

    public RemoteViewClickListener(TextView textView, LinearLayout linearLayout, AirConditionerRemoteActivity airConditionerRemoteActivity, LinearLayout secondLayout, int i) {
        this.action = i;
        this.label = textView;
        this.target = linearLayout;
        this.owner = airConditionerRemoteActivity;
        this.container = secondLayout;
    }

    /**
     * Sets code 2 and puts the fan activity into target and the second TextView into owner, the
     * opposite roles from the first constructor, where owner is the activity.
     */
    public RemoteViewClickListener(FanRemoteActivity fanRemoteActivity, TextView textView, ImageView imageView, TextView secondTextView) {
        this.action = 2;
        this.target = fanRemoteActivity;
        this.label = textView;
        this.container = imageView;
        this.owner = secondTextView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AirConditionerRemoteActivity.selectCoolMode(
                        this.label,
                        (LinearLayout) this.target,
                        (AirConditionerRemoteActivity) this.owner,
                        (LinearLayout) this.container,
                        view
                );
                return;
            case 1:
                AirConditionerRemoteActivity.selectFanMode(
                        this.label,
                        (LinearLayout) this.target,
                        (AirConditionerRemoteActivity) this.owner,
                        (LinearLayout) this.container,
                        view
                );
                return;
            default:
                ((FanRemoteActivity) this.target).onTimerChoice(this.label, (ImageView) this.container, (TextView) this.owner, view);
        }
    }
}
