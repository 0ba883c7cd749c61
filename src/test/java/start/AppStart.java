/*
 * Starts the app from its launch activity in Robolectric against a local server and follows the
 * started activities one at a time. Each activity it reaches is printed and saved as a numbered
 * PNG in target/screens. If a consent dialog appears, it is captured and the run stops there
 * unless -Dagree=true, in which case agree is clicked. On reaching MainActivity the run clicks
 * three tabs, captures each and stops; the server is stopped at the end.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cysania.android.barcode.MainActivity;
import com.cysania.android.barcode.R;
import com.cysania.android.barcode.startup.SplashInitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.network.ServerSettings;
import localserver.LocalServer;

/**
 * The start command (README): starts the app from its launcher in Robolectric with the stand-in
 * server up, prints each activity it reaches and writes a PNG of each screen to target/screens.
 * With -Dagree=true it taps "agree" on the consent dialog and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The path is relative to the working directory the test runs in.
     */
    private static final File SCREENS = new File("target/screens");
    /**
     * The counter runs across all screenshots of the run, so the file prefix gives their order.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; the actual address is taken from url() and set
        // before any activity starts.
        LocalServer server = LocalServer.start(0);
        ServerSettings.serverUrl = server.url();
        SCREENS.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashInitActivity.class).setup().get();
        reached(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            screenshot("consent-dialog", dialog.getWindow().getDecorView());
            // Boolean.getBoolean reads the system property "agree"; unless it is "true", ignoring
            // case, the run ends at the dialog.
            if (!Boolean.getBoolean("agree")) {
                server.stop();
                return;
            }
            dialog.findViewById(R.id.btn_agree).performClick();
        }
        while (true) {
            // Each screen gets up to 500 rounds of idling the main looper with a 20 ms sleep,
            // about 10 seconds, and the loop stops early once the activity finishes. The sleep
            // gives work on other threads time to post back.
            for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // This takes the next started intent; null means the activity started nothing, which
            // ends the run.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The class named in the intent is built with that intent, so its extras reach the new
            // activity.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            reached(activity);
            if (activity instanceof MainActivity) {
                MainActivity main = (MainActivity) activity;
                // Only the second to fourth tabs are clicked; the first tab is already shown in
                // the screenshot taken on arrival.
                View[] tabs = {main.binding.menubar.secondTab, main.binding.menubar.thirdTab, main.binding.menubar.fourthTab};
                for (View tab : tabs) {
                    tab.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    // Every tab shot has the same name; the counter prefix keeps the files apart.
                    screenshot("MainActivity-tab", main.getWindow().getDecorView());
                }
                break;
            }
        }
        server.stop();
    }

    private void reached(Activity activity) throws IOException {
        System.out.println("reached: " + activity.getClass().getName());
        screenshot(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void screenshot(String name, View view) throws IOException {
        // A width of 0 means the view was never laid out, as can happen with a dialog's decor
        // view, so it is measured 1080 wide and at most 1920 tall.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(SCREENS, (++shot) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
    }
}
