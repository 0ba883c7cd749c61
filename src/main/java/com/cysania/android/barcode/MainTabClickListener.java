/*
 * Switches the main screen between four tabs. Each click first resets the tabs through resetTabs,
 * then marks the chosen tab selected, colors its label and asks the activity to show that tab's
 * fragment. The tab index is fixed for each listener when it is constructed. The tab views come
 * from the menubar binding nested inside the activity's main binding.
 */
package com.cysania.android.barcode;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class MainTabClickListener implements View.OnClickListener {

    public final int tabIndex;
    public final MainActivity activity;

    public MainTabClickListener(MainActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Indexes 0, 1 and 2 pick the first three tabs; any other value, such as 3 or -1, lands in
        // default and selects the fourth tab.
        switch (tabIndex) {
            case 0:
                MainActivity activity0 = activity;
                // The reset comes first, so the chosen tab's selected state and label color are
                // applied after it in the same click.
                MainActivity.resetTabs(activity0);
                View tabDivider = activity0.binding.menubar.firstTab;
                tabDivider.setSelected(true);
                TextView tabText = activity0.binding.menubar.firstTabText;
                // The first tab uses a different color string from the other three tabs, which all
                // share #3B86FC.
                tabText.setTextColor(Color.parseColor("#ff2ba3fa"));
                activity0.showHideFragment(MainActivity.getFirstFragment(activity0));
                break;
            case 1:
                MainActivity activity1 = activity;
                MainActivity.resetTabs(activity1);
                View tabDivider1 = activity1.binding.menubar.secondTab;
                tabDivider1.setSelected(true);
                TextView tabText1 = activity1.binding.menubar.secondTabText;
                tabText1.setTextColor(Color.parseColor("#3B86FC"));
                activity1.showHideFragment(MainActivity.getSecondFragment(activity1));
                break;
            case 2:
                MainActivity activity2 = activity;
                MainActivity.resetTabs(activity2);
                View tabDivider2 = activity2.binding.menubar.thirdTab;
                tabDivider2.setSelected(true);
                TextView tabText2 = activity2.binding.menubar.thirdTabText;
                tabText2.setTextColor(Color.parseColor("#3B86FC"));
                activity2.showHideFragment(MainActivity.getThirdFragment(activity2));
                break;
            default:
                MainActivity activity3 = activity;
                MainActivity.resetTabs(activity3);
                View tabDivider3 = activity3.binding.menubar.fourthTab;
                tabDivider3.setSelected(true);
                TextView tabText3 = activity3.binding.menubar.fourthTabText;
                tabText3.setTextColor(Color.parseColor("#3B86FC"));
                activity3.showHideFragment(MainActivity.getFourthFragment(activity3));
        }
    }
}
