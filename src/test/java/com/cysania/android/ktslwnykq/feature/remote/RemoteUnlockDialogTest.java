/*
 * Runs one unlock check against four remote screens, passing in each screen's cancel and confirm
 * ids. The air-conditioner and fan dialogs use dialog_btn_cancel and dialog_btn_ok, while the TV
 * and projector dialogs use tv_skip and tv_save. Setup turns on the emitter and log upload, sets a
 * reward limit of one and fixes the ad duration. The static AdManager.rewardShowing flag persists
 * across screens, so it is cleared before each confirm and after the test.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.cysania.android.barcode.R;
import com.cysania.android.barcode.RemoteControlApplication;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.ads.AdTestSupport;

/** The unlock dialog each remote screen shows on the first power tap while its ad switch is on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IrEmitterShadow.class)
public class RemoteUnlockDialogTest extends AdTestSupport {

    @Before
    public void adSwitchesOn() {
        IrEmitterShadow.present = true;
        RemoteControlApplication.isMain = false;
        AdManager.logUploadEnabled = true;
        AdManager.INSTANCE.setRewardLimit(1);
        TTAdSdk.setStandInAdDuration(60_000);
    }

    @After
    public void rewardAdsBackToDefault() {
        AdManager.rewardShowing = false;
    }

    /**
     * Builds the screen twice. The first instance is cancelled, which must finish it. A fresh
     * instance is confirmed, which must close the dialog, start the reward ad and keep the screen
     * open.
     */
    private void unlock(Class<? extends Activity> screen, int cancel, int confirm) {
        Activity closed = Robolectric.buildActivity(screen, new Intent()).setup().get();
        closed.findViewById(R.id.btn_off).performClick();
        ShadowDialog.getLatestDialog().findViewById(cancel).performClick();
        assertTrue(screen.getSimpleName() + " closes on cancel", closed.isFinishing());

        // Cleared here so the assertion below reflects only this confirm and not the previous
        // screen's.
        AdManager.rewardShowing = false;
        Activity unlocked = Robolectric.buildActivity(screen, new Intent()).setup().get();
        unlocked.findViewById(R.id.btn_off).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(confirm).performClick();
        // idle() lets the reward ad request run before rewardShowing is read.
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(screen.getSimpleName() + " shows the reward ad", AdManager.rewardShowing);
        assertFalse(unlocked.isFinishing());

        // once per screen: the next tap goes to pairing
        unlocked.findViewById(R.id.btn_off).performClick();
        // Compared by identity, so any dialog other than the unlock one passes.
        assertTrue(ShadowDialog.getLatestDialog() != dialog);
    }

    @Test
    public void cancelClosesTheScreenAndConfirmAsksForTheRewardAd() {
        unlock(AirConditionerRemoteActivity.class, R.id.dialog_btn_cancel, R.id.dialog_btn_ok);
        unlock(FanRemoteActivity.class, R.id.dialog_btn_cancel, R.id.dialog_btn_ok);
        unlock(TelevisionRemoteActivity.class, R.id.tv_skip, R.id.tv_save);
        unlock(ProjectorRemoteActivity.class, R.id.tv_skip, R.id.tv_save);
    }
}
