/*
 * Launches the text result screen with a code extra and checks how each kind of payload is shown
 * and acted on. Plain text gets copy and back. A _WIFI payload shows its network name and type and
 * copies only the password. A _CONTACT payload shows its three fields. A link gets an open button
 * that starts a view intent. Views are found by their shown text, and results are read from the
 * clipboard, the latest toast and the activity shadow.
 */
package com.cysania.android.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextOutputActivityTest {

    private TextOutputActivity show(String code) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TextOutputActivity.class).putExtra("code", code);
        return Robolectric.buildActivity(TextOutputActivity.class, intent).setup().get();
    }

    /**
     * Reads the first item of the primary clip. It throws when nothing has been copied, which
     * fails the test.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void showsTheTextAndCopiesIt() {
        TextOutputActivity activity = show("plain words");
        View text = ScanTestSupport.findText(activity, "plain words");
        assertTrue(text != null);
        // Plain text must not offer the open-link button.
        assertTrue(ScanTestSupport.findText(activity, "打开链接") == null);
        ScanTestSupport.findText(activity, "复制").performClick();
        assertEquals("plain words", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The back control is the view showing the text '<', and tapping it must finish the
        // screen.
        ScanTestSupport.findText(activity, "<").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wifiCopyPasswordCopiesOnlyThePassword() {
        // The pipe-separated fields are network name, password and security type, and
        // copy-password must put only the middle one on the clipboard.
        TextOutputActivity activity = show("_WIFI|home-net|s3cret|WPA/WPA2");
        assertTrue(ScanTestSupport.findText(activity, "home-net") != null);
        assertTrue(ScanTestSupport.findText(activity, "WPA/WPA2") != null);
        ScanTestSupport.findText(activity, "复制密码").performClick();
        assertEquals("s3cret", clipboard());
        assertEquals("密码复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactShowsItsThreeFields() {
        TextOutputActivity activity = show("_CONTACT|张三|13800000000|北京");
        assertTrue(ScanTestSupport.findText(activity, "联系人") != null);
        assertTrue(ScanTestSupport.findText(activity, "张三") != null);
        assertTrue(ScanTestSupport.findText(activity, "13800000000") != null);
        assertTrue(ScanTestSupport.findText(activity, "北京") != null);
    }

    @Test
    public void linkOpensTheBrowser() {
        String link = "https://example.org/page";
        // Registering a resolver for this exact VIEW intent gives the package manager a browser to
        // find. The test then checks that the started intent carries that action and the same
        // link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addResolveInfoForIntent(view, browser);
        TextOutputActivity activity = show(link);
        ScanTestSupport.findText(activity, "打开链接").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(link, started.getDataString());
    }
}
