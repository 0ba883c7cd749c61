package app.helpers;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysania.android.barcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageDialog2Test {

    @Test
    public void showsItsMessageWithTheGivenTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageDialog2 dialog = new MessageDialog2(activity, android.R.style.Theme_Material_Dialog);
        dialog.message = "已复制";
        dialog.show();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals("已复制", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals(android.R.style.Theme_Material_Dialog, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
    }
}
