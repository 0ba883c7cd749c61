package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.view.WindowInsets;

import app.util.StringUtil;
import app.util.WindowInsetsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatAndInsetsHelperTest {
    @Test
    public void compatHelperReadsTheSubIntentAndTheResolveFlags() {
        Intent sub = new Intent("open.sub");
        Intent outer = new Intent().putExtra("sub_intent_key", sub);
        // The sub-intent must be stored under the key "sub_intent_key".
        assertEquals("open.sub", ((Intent) CompatHelper.getSubIntent(outer)).getAction());
        // an extra of another type is no sub-intent
        assertNull(CompatHelper.getSubIntent(new Intent().putExtra("sub_intent_key", "text")));
        // The flags come back wrapped, and the wrapped value must equal MATCH_DEFAULT_ONLY.
        assertEquals(PackageManager.MATCH_DEFAULT_ONLY, CompatHelper.getDefaultOnlyResolveFlags().getValue());
    }

    @Test
    public void windowInsetsHelperBuildsInsetsAndSetsTheWindow() {
        WindowInsets.Builder builder = WindowInsetsHelper.newInsetsBuilder();
        WindowInsetsHelper.setSystemWindowInsets(builder, Insets.of(1, 2, 3, 4));
        WindowInsetsHelper.setStableInsets(builder, Insets.of(5, 6, 7, 8));
        WindowInsets insets = builder.build();
        assertEquals(Insets.of(1, 2, 3, 4), insets.getSystemWindowInsets());
        // a builder from existing insets starts with all of them
        WindowInsets copy = WindowInsetsHelper.newInsetsBuilderFrom(insets).build();
        // Stable insets are checked only on the copy, so this proves the copying builder carries
        // over insets the original builder was given.
        assertEquals(Insets.of(5, 6, 7, 8), copy.getStableInsets());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Window.isStatusBarContrastEnforced exists only from API 29, so this part needs an SDK of
        // at least that level.
        WindowInsetsHelper.disableStatusBarContrast(activity.getWindow());
        assertFalse(activity.getWindow().isStatusBarContrastEnforced());
    }

    @Test
    public void stringUtilGivesItsResults() {
        // sin(π/2) is 1, so 1 × 2 + 1 gives 3.0.
        assertEquals(3.0, StringUtil.sinScaleOffset(Math.PI / 2, 2, 1), 1e-9);
        assertEquals("姓名：张三", StringUtil.appendTwoStrings(new StringBuilder("姓名"), "：", "张三"));
        assertEquals("abcde", StringUtil.buildFiveStrings("a", "b", "c", "d", "e").toString());
        // The int is passed first but lands between the two strings: "a" + 3 + "b".
        assertEquals("a3b", StringUtil.concatIntStringString(3, "a", "b"));
        // counted from the end, 1 is the last
        assertEquals("z", StringUtil.getFromEnd(java.util.List.of("x", "y", "z"), 1));
    }
}
