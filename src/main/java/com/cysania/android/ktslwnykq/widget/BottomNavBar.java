/*
 * Navigation bar item view that, once inflated from XML, finds its icon and title children and
 * exposes setters for them.
 */
package com.cysania.android.ktslwnykq.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysania.android.barcode.R;

/**
 * 底部导航条，图标+文字
 */
public class BottomNavBar extends LinearLayout {

    public ImageView icon;
    public TextView label;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Both are found only here, so setIcon and setName throw NullPointerException if called
        // before inflation finishes or if the layout lacks iconView or titleView.
        icon = findViewById(R.id.iconView);
        label = findViewById(R.id.titleView);
        String name = null;
        if (!TextUtils.isEmpty(name)) {
            setName(name);
        }
    }

    public void setIcon(Drawable icon) {
        this.icon.setImageDrawable(icon);
    }

    public void setName(String name) {
        label.setText(name);
    }

    /**
     * The layout inflater calls this two-argument constructor for views declared in XML.
     */
    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
