package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysania.android.barcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.shop.GoodsDaoImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class SimpleMessageDialogTest {

    @Test
    public void showsItsMessageWithTheGivenTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SimpleMessageDialog dialog = new SimpleMessageDialog(activity, android.R.style.Theme_Material_Dialog);
        // The message is set before show(). The text view is read only after the dialog is shown.
        dialog.message = "已复制";
        dialog.show();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals("已复制", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The dialog's context must wrap exactly the theme passed to the constructor.
        assertEquals(android.R.style.Theme_Material_Dialog, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
    }

    @Test
    public void confirmAndCancelRunTheirActionsAndDismiss() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> ran = new ArrayList<>();
        GoodsDaoImpl callbacks = new GoodsDaoImpl();
        // ConfirmClickListener with 0 runs the function in database, and with 1 the one in
        // insertAdapter.
        callbacks.database = (Function0<Unit>) () -> { ran.add("confirm"); return Unit.INSTANCE; };
        callbacks.insertAdapter = (Function0<Unit>) () -> { ran.add("cancel"); return Unit.INSTANCE; };
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();

        // The view argument is passed as null. Each click must also dismiss the dialog.
        new ConfirmClickListener(callbacks, dialog, 0).onClick(null);
        assertFalse(dialog.isShowing());
        // Showing the dialog again lets the second click's dismiss be observed.
        dialog.show();
        new ConfirmClickListener(callbacks, dialog, 1).onClick(null);

        assertEquals(List.of("confirm", "cancel"), ran);
        assertFalse(dialog.isShowing());
    }
}
