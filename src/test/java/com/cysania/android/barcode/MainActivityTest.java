/*
 * Checks that the main screen's bottom bar switches among four fragments, all of them already
 * added to the fragment manager after setup. Tapping each tab must select only that tab and leave
 * only its fragment unhidden.
 */
package com.cysania.android.barcode;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.weikaiyun.fragmentation.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragmentAndHighlightsOnlyItself() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View[] tabs = {activity.binding.menubar.firstTab, activity.binding.menubar.secondTab,
                activity.binding.menubar.thirdTab, activity.binding.menubar.fourthTab};
        SupportFragment[] fragments = {MainActivity.getFirstFragment(activity), MainActivity.getSecondFragment(activity),
                MainActivity.getThirdFragment(activity), MainActivity.getFourthFragment(activity)};
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());

        // Going in reverse and checking all four pairs after every tap catches a tab still
        // selected, or a fragment still shown, from the previous tap.
        for (int i = 3; i >= 0; i--) {
            tabs[i].performClick();
            for (int j = 0; j < 4; j++) {
                assertEquals("tab " + j + " after tapping " + i, i == j, tabs[j].isSelected());
                assertEquals("fragment " + j + " after tapping " + i, i != j, fragments[j].isHidden());
            }
        }
        // Running the activity through to destroy makes a failure in its teardown fail this test
        // as well.
        controller.pause().stop().destroy();
    }
}
