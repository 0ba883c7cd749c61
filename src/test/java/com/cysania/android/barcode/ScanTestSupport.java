/*
 * Shared helpers for the screen tests. findText walks the view tree depth first and returns the
 * first visible TextView whose text matches exactly. answerPermissionPrompt completes a pending
 * runtime permission request by handing the activity a result intent. Both helpers idle the main
 * looper first, so dialogs and posted work are in place.
 */
package com.cysania.android.barcode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowActivity;

/** Finding text on screen, and answering the permission prompt the way the system does. */
final class ScanTestSupport {
    private ScanTestSupport() {
    }

    /** The shown view (dialogs included) whose text is the given text, or null. */
    static TextView findText(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static TextView findText(View view, String text) {
        // isShown is false when the view or any ancestor is not visible, so hidden views with the
        // same text are passed over. Children are searched in index order and the first match ends
        // the walk.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the pending permission prompt: granted or denied for each permission asked. */
    static void answerPermissionPrompt(Activity activity, boolean grant) {
        shadowOf(Looper.getMainLooper()).idle();
        // A permission request is started as an activity for result, so the shadow returns that
        // intent, and its extras list the permission names asked for.
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // A new int array is all zeros, which is the platform's granted value. Denial fills it
        // with -1, the denied value.
        int[] results = new int[names.length];
        if (grant) {
            // Granting also records the permissions on the application shadow, so later permission
            // checks see them as held.
            shadowOf(activity.getApplication()).grantPermissions(names);
        } else {
            java.util.Arrays.fill(results, -1);
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The answer arrives as if the system prompt returned RESULT_OK, and the idle that follows
        // runs the activity's result callback.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
