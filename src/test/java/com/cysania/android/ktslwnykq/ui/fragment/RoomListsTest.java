/*
 * Checks the dashboard's six room pages over the MMKV lists. Page 0 merges every room, and pages 1
 * to 5 each show one key, with an empty layout and add button when that key's list is empty. It
 * also checks that tapping a remote opens the screen for its type in main mode. Finally, it checks
 * that renaming or deleting through a cell's popup changes only that remote's record, whether done
 * from its own room page or from the merged page.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cysania.android.barcode.R;
import com.cysania.android.barcode.RemoteControlApplication;
import com.cysania.android.ktslwnykq.feature.remote.AirConditionerRemoteActivity;
import com.cysania.android.ktslwnykq.feature.remote.FanRemoteActivity;
import com.cysania.android.ktslwnykq.feature.remote.ProjectorRemoteActivity;
import com.cysania.android.ktslwnykq.feature.remote.TelevisionRemoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomListsTest extends RoomTestSupport {

    @Test
    public void eachRoomListsItsKeyAndAllMergesThem() {
        store("masterBrands", 1, 1, "格力空调", 4, "美的风扇");
        store("kitchenBrands", 2, 2, "海信电视");
        store("officeBrands", 4, 3, "索尼投影仪");
        store("classroomBrands", 5, 2, "TCL电视");
        // livingBrands holds an empty array here, which page 3 shows as the empty layout.
        com.tencent.mmkv.MMKV.defaultMMKV().encode("livingBrands", "[]");

        // Pages 1 to 5 show masterBrands, kitchenBrands, livingBrands, officeBrands and
        // classroomBrands in turn; on page 0 the kitchen remote comes before the masterBrands
        // ones.
        assertEquals(List.of("海信电视", "格力空调", "美的风扇", "索尼投影仪", "TCL电视"), shown(page(0)));
        assertEquals(List.of("格力空调", "美的风扇"), shown(page(1)));
        assertEquals(List.of("海信电视"), shown(page(2)));
        assertEquals(List.of(), shown(page(3)));
        assertEquals(View.VISIBLE, page(3).requireView().findViewById(R.id.layoutEmpty).getVisibility());
        assertEquals(View.VISIBLE, page(3).requireView().findViewById(R.id.btnAddRemoteMain).getVisibility());
        assertEquals(List.of("索尼投影仪"), shown(page(4)));
        assertEquals(List.of("TCL电视"), shown(page(5)));

        Fragment all = page(0);
        // The icon follows the record's type: 2 gives ic_dianshi, 1 ic_kongtiao, 4 ic_fengshan and
        // 3 ic_touyingyi.
        assertEquals(R.mipmap.ic_dianshi, iconOf(cell(all, 0)));
        assertEquals(R.mipmap.ic_kongtiao, iconOf(cell(all, 1)));
        assertEquals(R.mipmap.ic_fengshan, iconOf(cell(all, 2)));
        assertEquals(R.mipmap.ic_touyingyi, iconOf(cell(all, 3)));
    }

    @Test
    public void tappingARemoteOpensItsScreenInMainModeWithItsName() {
        store("kitchenBrands", 2, 1, "格力空调", 2, "海信电视", 3, "索尼投影仪", 4, "美的风扇");
        Fragment kitchen = page(2);
        // The screen each type opens: types 1 to 4 map in this order.
        Class<?>[] screens = {AirConditionerRemoteActivity.class, TelevisionRemoteActivity.class,
                ProjectorRemoteActivity.class, FanRemoteActivity.class};
        String[] names = {"格力空调", "海信电视", "索尼投影仪", "美的风扇"};
        for (int i = 0; i < 4; i++) {
            // isMain is cleared before each tap, so the assertion shows that the tap itself sets
            // it.
            RemoteControlApplication.isMain = false;
            cell(kitchen, i).performClick();
            // page() started the dashboard, so its shadow holds the intent the tap started.
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(names[i], started.getStringExtra("remotename"));
            assertTrue(RemoteControlApplication.isMain);
        }
    }

    /**
     * Opens rename from the popup, types the name and confirms, then idles so the list is redrawn
     * before any assertion.
     */
    private static void rename(View cell, String name) {
        popup(cell, R.id.text_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtremoteanme)).setText(name);
        dialog.findViewById(R.id.btnverify).performClick();
        idle();
    }

    @Test
    public void renameThroughPopupChangesOnlyThatRemote() {
        store("kitchenBrands", 2, 1, "格力空调", 2, "海信电视", 4, "美的风扇");
        store("masterBrands", 1, 1, "卧室空调", 2, "卧室电视");
        Fragment kitchen = page(2);
        rename(cell(kitchen, 0), "厨房空调");
        rename(cell(kitchen, 2), "厨房风扇");
        assertEquals(List.of("厨房空调", "海信电视", "厨房风扇"), names("kitchenBrands"));
        assertEquals(List.of("厨房空调", "海信电视", "厨房风扇"), shown(kitchen));

        // the "all" list writes the renamed remote back into its own room's list
        Fragment all = page(0);
        // On page 0 the three kitchen remotes come first, so cell 4 is the second masterBrands
        // remote, and the rename is written to masterBrands alone.
        rename(cell(all, 4), "主卧电视");
        assertEquals(List.of("卧室空调", "主卧电视"), names("masterBrands"));
        assertEquals(List.of("厨房空调", "海信电视", "厨房风扇"), names("kitchenBrands"));

        // an empty name is refused with a toast and the dialog stays open
        popup(cell(kitchen, 1), R.id.text_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnverify).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(List.of("厨房空调", "海信电视", "厨房风扇"), names("kitchenBrands"));
    }

    @Test
    public void deleteThroughPopupRemovesThatRemote() {
        store("livingBrands", 3, 1, "格力空调", 2, "海信电视", 4, "美的风扇");
        store("masterBrands", 1, 1, "卧室空调", 2, "卧室电视");
        Fragment living = page(3);
        // Delete from the popup has no confirm step; the record is already gone when popup
        // returns.
        popup(cell(living, 1), R.id.text_delete);
        assertEquals(List.of("格力空调", "美的风扇"), names("livingBrands"));
        assertEquals(List.of("格力空调", "美的风扇"), shown(living));
        popup(cell(living, 0), R.id.text_delete);
        assertEquals(List.of("美的风扇"), names("livingBrands"));

        Fragment all = page(0);
        // On page 0 the masterBrands remotes come before the livingBrands one, so cell 1 is the
        // second masterBrands remote and only that list shrinks.
        popup(cell(all, 1), R.id.text_delete);
        assertEquals(List.of("卧室空调"), names("masterBrands"));
        assertEquals(List.of("美的风扇"), names("livingBrands"));
        assertEquals(List.of("卧室空调", "美的风扇"), shown(all));
    }
}
