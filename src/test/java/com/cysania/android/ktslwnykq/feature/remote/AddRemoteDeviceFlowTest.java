/*
 * Walks the add-remote flow through started intents, on top of the dashboard, pages and helpers
 * that RoomTestSupport provides, with the IR emitter shadow installed. Each screen is started from
 * the intent the one before it sent, so the type, remote_type and scene_type extras are checked at
 * every hop. The second test goes from the empty remotes tab through the picker, scene step and
 * brand list to the television remote. It pairs a remote there, then checks both the saved list
 * and the tab's list after the main screen resumes.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cysania.android.barcode.MainActivity;
import com.cysania.android.barcode.R;
import com.cysania.android.barcode.RemoteControlApplication;
import com.cysania.android.ktslwnykq.ui.fragment.RoomTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IrEmitterShadow.class)
public class AddRemoteDeviceFlowTest extends RoomTestSupport {

    private static Intent next(Activity from, Class<?> expected) {
        // Fails unless the next started intent targets the expected class, so each step also
        // checks where the navigation went.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void typePickerThenSceneLeadToTheBrandPicker() {
        // the kitchen page (position 2) opens the type picker with its room number
        page(2).requireView().findViewById(R.id.tvAddRemotes).performClick();
        Intent toPicker = next(dashboard, AddRemoteDeviceActivity.class);
        assertEquals(2, toPicker.getIntExtra("type", -1));
        // A second page passes its own position, which shows the extra comes from the page that
        // was tapped.
        page(5).requireView().findViewById(R.id.tvAddRemotes).performClick();
        assertEquals(5, next(dashboard, AddRemoteDeviceActivity.class).getIntExtra("type", -1));

        AddRemoteDeviceActivity picker = start(AddRemoteDeviceActivity.class, toPicker);
        int[] rows = {R.id.airConditioner, R.id.television, R.id.projector, R.id.fan};
        // The rows in this order give remote_type 1 to 4, while the type extra 2 is passed through
        // unchanged.
        for (int i = 0; i < 4; i++) {
            picker.findViewById(rows[i]).performClick();
            Intent toScene = next(picker, SceneSelectionActivity.class);
            assertEquals(2, toScene.getIntExtra("type", -1));
            assertEquals(i + 1, toScene.getIntExtra("remote_type", -1));
        }

        // The projector row gives remote_type 3 and opens the scene step, whose three buttons give
        // scene_type 1 to 3.
        picker.findViewById(R.id.projector).performClick();
        SceneSelectionActivity scene = start(SceneSelectionActivity.class, next(picker, SceneSelectionActivity.class));
        int[] scenes = {R.id.one, R.id.two, R.id.three};
        for (int i = 0; i < 3; i++) {
            scene.findViewById(scenes[i]).performClick();
            Intent toBrands = next(scene, RemoteBrandListActivity.class);
            assertEquals(2, toBrands.getIntExtra("type", -1));
            assertEquals(3, toBrands.getIntExtra("remote_type", -1));
            assertEquals(i + 1, toBrands.getIntExtra("scene_type", -1));
        }

        // closing the scene step tells the picker, which loads an interstitial
        int loads = events("LOAD_AD", "InterstitialFull").size();
        scene.findViewById(R.id.addBtn).performClick();
        assertTrue(scene.isFinishing());
        assertEquals(loads + 1, events("LOAD_AD", "InterstitialFull").size());
    
    }

    @Test
    public void theEmptyRemotesTabsAddButtonLeadsToAPairedRemoteThatTheTabThenLists() {
        ActivityController<MainActivity> main = launch(MainActivity.class, null);
        main.get().binding.menubar.secondTab.performClick();
        Fragment remotes = MainActivity.getSecondFragment(main.get());
        assertEquals(View.VISIBLE, remotes.requireView().findViewById(R.id.ll2).getVisibility());
        remotes.requireView().findViewById(R.id.tv_add).performClick();
        AddRemoteDeviceActivity picker = start(AddRemoteDeviceActivity.class, next(main.get(), AddRemoteDeviceActivity.class));
        // The main activity is paused and stopped while the flow runs over it, so the later
        // restart and resume can refresh the remotes tab.
        main.pause().stop();
        picker.findViewById(R.id.television).performClick();
        SceneSelectionActivity scene = start(SceneSelectionActivity.class, next(picker, SceneSelectionActivity.class));
        scene.findViewById(R.id.three).performClick();
        RemoteBrandListActivity brands = start(RemoteBrandListActivity.class, next(scene, RemoteBrandListActivity.class));
        // Idling lets the brand list fill before its first row is read.
        idle();
        // isMain is set true here so the test can see the brand click clear it on the way to the
        // remote screen.
        RemoteControlApplication.isMain = true;
        ((RecyclerView) brands.findViewById(R.id.recycler_brand)).getChildAt(0).performClick();
        Intent toRemote = next(brands, TelevisionRemoteActivity.class);
        assertEquals("格力电视", toRemote.getStringExtra("remotename"));
        assertFalse(RemoteControlApplication.isMain);

        // pairing on the remote screen saves the new remote where the code saves it: the bedroom list
        AdManager.INSTANCE.setRewardLimit(0);
        IrEmitterShadow.present = true;
        TelevisionRemoteActivity remote = start(TelevisionRemoteActivity.class, toRemote);
        remote.findViewById(R.id.btn_off).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        AdManager.INSTANCE.setRewardLimit(1);
        // Exactly one saved remote, with the brand name from the list row, must appear under
        // masterBrands.
        assertEquals(List.of("格力电视"), names("masterBrands"));

        // Restarting and resuming the main screen must make the remotes tab list the new remote.
        main.restart().resume();
        assertEquals(List.of("格力电视"), shown(remotes));
    }
}
