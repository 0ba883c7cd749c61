/*
 * Exercises the multi-select delete flow on MainActivity's second tab, which lists the
 * masterBrands records. It stores four remotes and enters select mode through the more icon. It
 * then checks the toast shown for an empty selection, the confirm text for a partial versus a full
 * selection, that confirming rewrites both MMKV and the grid, and that the cancel buttons delete
 * nothing and clear the selection.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cysania.android.barcode.MainActivity;
import com.cysania.android.barcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BedroomRemotesFragmentTest extends RoomTestSupport {

    /**
     * Reads the confirm dialog's message, which is how the partial and the select-all wording are
     * told apart.
     */
    private static String hint(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString();
    }

    @Test
    public void multiSelectDeletesTheSelectedAfterConfirming() {
        // Four remotes with liveType 1, stored in the order the grid is expected to show them.
        store("masterBrands", 1, 1, "格力空调", 2, "海信电视", 3, "索尼投影仪", 4, "美的风扇");
        MainActivity main = start(MainActivity.class, null);
        main.binding.menubar.secondTab.performClick();
        // Idling lets the tab switch finish, so getSecondFragment returns a fragment with a view.
        idle();
        Fragment bedroom = MainActivity.getSecondFragment(main);
        View root = bedroom.requireView();
        assertEquals(List.of("格力空调", "海信电视", "索尼投影仪", "美的风扇"), shown(bedroom));

        root.findViewById(R.id.iv_more).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_bottom).getVisibility());
        // Delete with nothing selected only shows the choose-first toast.
        root.findViewById(R.id.ll_delete).performClick();
        assertEquals("请先选择要删除的遥控器", ShadowToast.getTextOfLatestToast());

        // Selects positions 1 and 3, the second and fourth remotes, so the first and third are the
        // ones left.
        cell(bedroom, 1).performClick();
        cell(bedroom, 3).performClick();
        root.findViewById(R.id.ll_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除添加设备吗？删除后如需要可重新添加。", hint(confirm));
        confirm.findViewById(R.id.tv_ok).performClick();
        // Confirming closes the dialog, saves the two survivors, redraws the grid and hides the
        // bottom bar.
        assertFalse(confirm.isShowing());
        assertEquals(List.of("格力空调", "索尼投影仪"), names("masterBrands"));
        assertEquals(List.of("格力空调", "索尼投影仪"), shown(bedroom));
        assertEquals(View.GONE, root.findViewById(R.id.ll_bottom).getVisibility());

        // select all, then cancel the dialog: nothing is deleted
        root.findViewById(R.id.iv_more).performClick();
        // ll_qx selects every remote, which switches the dialog to the delete-all wording.
        root.findViewById(R.id.ll_qx).performClick();
        root.findViewById(R.id.ll_delete).performClick();
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除全部添加设备吗？删除后如需要可重新添加。", hint(confirm));
        confirm.findViewById(R.id.tv_cancle).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(List.of("格力空调", "索尼投影仪"), names("masterBrands"));

        // cancel leaves select mode and clears the selection
        root.findViewById(R.id.ll_cancle).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.ll_bottom).getVisibility());
        // Leaving select mode hides the selection mark, and the next delete shows the toast again,
        // so the earlier select-all did not carry over.
        assertEquals(View.GONE, cell(bedroom, 0).findViewById(R.id.imgselect).getVisibility());
        root.findViewById(R.id.iv_more).performClick();
        root.findViewById(R.id.ll_delete).performClick();
        assertEquals("请先选择要删除的遥控器", ShadowToast.getTextOfLatestToast());
        assertTrue(root.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);

        // select all after a cancelled select mode selects every remote again
        root.findViewById(R.id.ll_qx).performClick();
        root.findViewById(R.id.ll_delete).performClick();
        Dialog all = ShadowDialog.getLatestDialog();
        assertTrue(all.isShowing());
        assertEquals("确定要删除全部添加设备吗？删除后如需要可重新添加。", hint(all));
    }
}
