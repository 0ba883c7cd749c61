/*
 * Drives the television remote screen under Robolectric with IrEmitterShadow standing in for the
 * infrared hardware. Each test sets IrEmitterShadow.present, opens the screen through open(),
 * presses the power key and confirms the dialog's save button. The tests then check where that
 * leads without an emitter, what is written to MMKV, how the other keys react before and after
 * pairing, and which event leaving the screen records. The reward limit is zero during every test
 * and set back to one afterwards.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysania.android.barcode.R;
import com.cysania.android.barcode.RemoteControlApplication;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IrEmitterShadow.class)
public class TelevisionRemoteActivityTest extends RemoteScreenTestSupport {
    /**
     * The screen's keys other than power; each shows the pairing warning toast before pairing and
     * no toast after.
     */
    private static final int[] KEYS = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
            R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_13, R.id.btn_14, R.id.btn_15, R.id.btn_16};
    @Before
    public void rewardAdsOff() {
        // the unlock dialog has its own test; here the power key goes to the infrared check
        AdManager.INSTANCE.setRewardLimit(0);
    }

    @After
    public void rewardAdsBackOn() {
        // AdManager.INSTANCE is one shared object, so the limit is put back for the tests that run
        // later.
        AdManager.INSTANCE.setRewardLimit(1);
    }

    private TelevisionRemoteActivity open() {
        // The remotename extra is the text the screen shows in tv_text and the name it writes into
        // the saved record.
        Intent intent = new Intent().putExtra("remotename", "小米电视");
        return Robolectric.buildActivity(TelevisionRemoteActivity.class, intent).setup().get();
    }

    @Test
    public void withoutAnEmitterTheInfraredDialogLeadsToTheNoEmitterPage() {
        IrEmitterShadow.present = false;
        TelevisionRemoteActivity screen = open();
        // Without an emitter, confirming the dialog starts InfraredUnavailableActivity instead of
        // pairing.
        screen.findViewById(R.id.btn_off).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        assertEquals(InfraredUnavailableActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pairingSavesTheRemoteAndKeysWarnOnlyWhileOff() {
        IrEmitterShadow.present = true;
        TelevisionRemoteActivity screen = open();
        assertEquals("小米电视", ((TextView) screen.findViewById(R.id.tv_text)).getText().toString());
        for (int key : KEYS) {
            // The toast shadow is reset for each key, so each assertion sees the toast from that
            // key and not a leftover one.
            ShadowToast.reset();
            screen.findViewById(key).performClick();
            assertEquals("请先点击电源匹配并且打开开关", ShadowToast.getTextOfLatestToast());
        }

        screen.findViewById(R.id.btn_off).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        // Confirming pairing swaps the power icon to icon_power_on.
        assertEquals(R.mipmap.icon_power_on, shadowOf(((ImageView) screen.findViewById(R.id.btn_off)).getDrawable()).getCreatedFromResId());
        // Pairing appends one record to masterBrands: type 2, the remote's name, liveType 1, id 0
        // and isSelect false.
        assertEquals("[{\"type\":2,\"name\":\"小米电视\",\"liveType\":1,\"id\":0,\"isSelect\":false}]",
                MMKV.defaultMMKV().decodeString("masterBrands"));
        // Saving opens a second dialog, and its save button must close it.
        Dialog added = ShadowDialog.getLatestDialog();
        added.findViewById(R.id.tv_save).performClick();
        assertFalse(added.isShowing());

        ShadowToast.reset();
        for (int key : KEYS) {
            screen.findViewById(key).performClick();
        }
        // Once paired, none of the keys raises any toast.
        assertNull(ShadowToast.getLatestToast());

        screen.findViewById(R.id.iv_back).performClick();
        // Back from a paired screen records exactly one RemoteBrandListActivity event and finishes
        // the activity.
        assertEquals(List.of("RemoteBrandListActivity"), events);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fromTheSavedRemotesLeavingRefreshesTheDashboardAndNothingIsSaved() {
        IrEmitterShadow.present = true;
        // With isMain true, the screen counts as opened from the saved remotes, so pairing writes
        // no record and back records the dashboard refresh event instead.
        RemoteControlApplication.isMain = true;
        TelevisionRemoteActivity screen = open();
        screen.findViewById(R.id.btn_off).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        assertNull(MMKV.defaultMMKV().decodeString("masterBrands"));
        screen.onBackPressed();
        assertEquals(List.of("RemoteDashboardRefreshMain"), events);
    }
}
