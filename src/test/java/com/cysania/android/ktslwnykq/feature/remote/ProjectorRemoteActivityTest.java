/*
 * Checks the projector remote screen, whose dialogs use tv_skip and tv_save where the
 * air-conditioner and fan screens use dialog_btn_ok. The first test shows that skipping just
 * closes the infrared dialog, while saving it with no emitter opens InfraredUnavailableActivity.
 * The second test clicks every key in KEYS before pairing and expects the pairing toast for each
 * one. It then pairs, checks the saved JSON and the power icon, and clicks all the keys again
 * expecting no toast. Last, it powers off and goes back.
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
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IrEmitterShadow.class)
public class ProjectorRemoteActivityTest extends RemoteScreenTestSupport {
    /**
     * These are the keys that must warn before pairing and stay silent after it; a key added to
     * the screen is covered only once it is listed here.
     */
    private static final int[] KEYS = {R.id.projector_volume_up, R.id.projector_channel_up, R.id.projector_volume_down,
            R.id.projector_channel_down, R.id.projector_back2, R.id.projector_drawing, R.id.projector_name,
            R.id.projector_left, R.id.projector_right, R.id.projector_confirm, R.id.projector_ok,
            R.id.projector_menu, R.id.projector_keypad};
    private ProjectorRemoteActivity open() {
        Intent intent = new Intent().putExtra("remotename", "极米投影仪");
        return Robolectric.buildActivity(ProjectorRemoteActivity.class, intent).setup().get();
    }

    @Test
    public void withoutAnEmitterTheInfraredDialogLeadsToTheNoEmitterPage() {
        IrEmitterShadow.present = false;
        ProjectorRemoteActivity screen = open();
        screen.findViewById(R.id.btn_off).performClick();
        // Skip only dismisses the dialog, so the next power tap shows it again.
        Dialog infrared = ShadowDialog.getLatestDialog();
        infrared.findViewById(R.id.tv_skip).performClick();
        assertFalse(infrared.isShowing());
        screen.findViewById(R.id.btn_off).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        assertEquals(InfraredUnavailableActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pairingSavesTheRemoteAndKeysWarnOnlyWhileOff() {
        IrEmitterShadow.present = true;
        ProjectorRemoteActivity screen = open();
        assertEquals("极米投影仪", ((TextView) screen.findViewById(R.id.projector_title)).getText().toString());
        for (int key : KEYS) {
            // The toasts are reset for each key, so each assertion sees that key's own toast and
            // not one left by the previous key.
            ShadowToast.reset();
            screen.findViewById(key).performClick();
            assertEquals("请先点击电源匹配并且打开开关", ShadowToast.getTextOfLatestToast());
        }

        screen.findViewById(R.id.btn_off).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        // Once paired, the power button shows the icon_power_on resource.
        assertEquals(R.mipmap.icon_power_on, shadowOf(((ImageView) screen.findViewById(R.id.btn_off)).getDrawable()).getCreatedFromResId());
        assertEquals("[{\"type\":3,\"name\":\"极米投影仪\",\"liveType\":1,\"id\":0,\"isSelect\":false}]",
                MMKV.defaultMMKV().decodeString("masterBrands"));
        Dialog added = ShadowDialog.getLatestDialog();
        added.findViewById(R.id.tv_save).performClick();
        assertFalse(added.isShowing());

        // With the toast record cleared, a null latest toast after the loop proves that no key
        // toasted after pairing.
        ShadowToast.reset();
        for (int key : KEYS) {
            screen.findViewById(key).performClick();
        }
        assertNull(ShadowToast.getLatestToast());

        // A further power tap switches the icon back to icon_power_off.
        screen.findViewById(R.id.btn_off).performClick();
        assertEquals(R.mipmap.icon_power_off, shadowOf(((ImageView) screen.findViewById(R.id.btn_off)).getDrawable()).getCreatedFromResId());

        // projector_back is this screen's back view, and it posts the same refresh event as the
        // other remotes.
        screen.findViewById(R.id.projector_back).performClick();
        assertEquals(List.of("RemoteBrandListActivity"), events);
        assertTrue(screen.isFinishing());
    }
}
