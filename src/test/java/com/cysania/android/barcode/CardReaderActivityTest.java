/*
 * Tests IdCardInfo's text form and CardReaderActivity's screen. The camera prompt's confirm shows
 * the card text, the copy button puts that text on the clipboard, the close button hides it and
 * the back button finishes. The prompt's buttons are found by their labels through
 * ScanTestSupport.findText.
 */
package com.cysania.android.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.cysania.android.barcode.model.IdCardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CardReaderActivityTest {

    /**
     * Each call returns a new object with the same values, so tests compare toString output rather
     * than instances.
     */
    private static IdCardInfo card() {
        IdCardInfo info = new IdCardInfo();
        info.setCardNumber("110101199001011234");
        info.setName("张三");
        info.setSex("男");
        info.setNation("汉");
        info.setBirth("1990-01-01");
        info.setAddress("北京市东城区");
        info.setOrganization("东城分局");
        info.setValidPeriod("2020.01.01-2040.01.01");
        return info;
    }

    @Test
    public void idCardInfoBuildsItsTextFromItsFields() {
        // The expected text lists each field by name with its value in single quotes, inside the
        // CardNean{...} wrapper.
        assertEquals("CardNean{cardNumber='110101199001011234', name='张三', sex='男', nation='汉', birth='1990-01-01',"
                + " address='北京市东城区', organization='东城分局', validPeriod='2020.01.01-2040.01.01'}", card().toString());
    }

    @Test
    public void cameraDialogConfirmShowsTheCardAndButtonsDoWhatTheySay() {
        Application app = ApplicationProvider.getApplicationContext();
        // The camera permission is granted before the activity exists; the cancel test grants
        // none.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CardReaderActivity> controller = Robolectric.buildActivity(CardReaderActivity.class).create();
        CardReaderActivity activity = controller.get();
        // Set after create and before the prompt is confirmed, because the text shown on confirm
        // must equal this card's.
        activity.cardInfo = card();
        controller.start().resume().visible();
        ScanTestSupport.findText(activity, "允许").performClick();
        assertEquals(card().toString(), activity.binding.tvCardInfo.getText().toString());
        assertFalse(activity.isFinishing());

        activity.binding.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item carries the same text that is shown on screen.
        assertEquals(card().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.binding.ivClose.performClick();
        // Close hides the text and the copy button without finishing; back then finishes.
        assertEquals(View.GONE, activity.binding.tvCardInfo.getVisibility());
        assertEquals(View.GONE, activity.binding.btnCopy.getVisibility());
        activity.binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraDialogCancelLeaves() {
        CardReaderActivity activity = Robolectric.buildActivity(CardReaderActivity.class).setup().get();
        // Cancelling the camera prompt finishes the activity at once.
        ScanTestSupport.findText(activity, "取消").performClick();
        assertTrue(activity.isFinishing());
    }
}
