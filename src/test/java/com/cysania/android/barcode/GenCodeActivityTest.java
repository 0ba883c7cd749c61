/*
 * Drives the code-making screen through its view binding under Robolectric with native graphics,
 * so the generated bitmaps hold real pixels. Each test fills the fields of one content type and
 * clicks generate. It then checks the result panel, the latest toast, or the files written under
 * the public Pictures directory. Before each test the media scanner shadow is cleared, so the
 * scanned-path checks see only this test's paths. Saving goes through ScanTestSupport, which
 * presses the dialog button and answers the storage permission prompt.
 */
package com.cysania.android.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import com.cysania.android.ktslwnykq.databinding.ActivityGenCodeBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenCodeActivityTest {
    private GenCodeActivity activity;
    /**
     * Taken from the activity by a static accessor after setup, so every click and read in the
     * tests goes through the same inflated views.
     */
    private ActivityGenCodeBinding binding;

    @Before
    public void launch() {
        ShadowMediaScannerConnection.reset();
        // setup() runs create, start and resume, so the views are laid out and clickable before
        // the first test step.
        activity = Robolectric.buildActivity(GenCodeActivity.class).setup().get();
        binding = GenCodeActivity.getBinding(activity);
    }

    /**
     * Generate must make the result panel visible. The drawable is then cast to BitmapDrawable, so
     * anything else in the image view fails the test. Callers compare the string that f_2.l
     * returns for the shown bitmap with the text they typed.
     */
    private String generateAndDecode() {
        binding.btnGenerate.performClick();
        assertEquals(View.VISIBLE, binding.llResult.getVisibility());
        Bitmap shown = ((BitmapDrawable) binding.ivCode.getDrawable()).getBitmap();
        return com.baidu.cesium.c.a.f_2.l(shown);
    }

    @Test
    public void makesCodesOfEachTypeThatDecodeToTheInput() {
        // Plain text is the type in use at launch, since no radio button is clicked first. The mix
        // of Chinese and ASCII checks that non-ASCII characters come back unchanged.
        binding.etText.setText("你好, QR");
        assertEquals("你好, QR", generateAndDecode());

        // Switching type swaps which input is visible and hides the earlier result, so a code made
        // for the previous type is not left on screen.
        binding.rbUrl.performClick();
        assertEquals(View.VISIBLE, binding.etUrl.getVisibility());
        assertEquals(View.GONE, binding.etText.getVisibility());
        assertEquals(View.GONE, binding.llResult.getVisibility());
        binding.etUrl.setText("https://example.org/a?b=1");
        assertEquals("https://example.org/a?b=1", generateAndDecode());

        binding.rbContact.performClick();
        assertEquals(View.VISIBLE, binding.llContact.getVisibility());
        binding.etContactName.setText("张三");
        binding.etContactPhone.setText("13800000000");
        binding.etContactAddress.setText("北京");
        // The contact payload is the _CONTACT prefix, then name, phone and address joined by pipes
        // in that order.
        assertEquals("_CONTACT|张三|13800000000|北京", generateAndDecode());

        binding.rbWifi.performClick();
        assertEquals(View.VISIBLE, binding.llWifi.getVisibility());
        assertEquals(View.GONE, binding.llContact.getVisibility());
        binding.etWifiName.setText("home-net");
        binding.etWifiPassword.setText("pass word");
        // Spinner position 1 puts WEP in the last field, and the space in the password is kept as
        // typed.
        binding.spWifiType.setSelection(1);
        assertEquals("_WIFI|home-net|pass word|WEP", generateAndDecode());
    }

    @Test
    public void emptyInputsGetTheirMessages() {
        // Each type checks its own fields before building anything, with its own toast text. The
        // contact case fails with only a name filled and the wifi case with only a network name,
        // and the result panel stays hidden throughout.
        binding.btnGenerate.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.llResult.getVisibility());
        binding.rbUrl.performClick();
        binding.btnGenerate.performClick();
        assertEquals("请输入网址", ShadowToast.getTextOfLatestToast());
        binding.rbContact.performClick();
        binding.etContactName.setText("张三");
        binding.btnGenerate.performClick();
        assertEquals("请补全联系人信息", ShadowToast.getTextOfLatestToast());
        binding.rbWifi.performClick();
        binding.etWifiName.setText("home-net");
        binding.btnGenerate.performClick();
        assertEquals("请输入wifi名称或者密码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.llResult.getVisibility());
    }

    private File[] savedPictures() {
        // listFiles returns null when the directory does not exist yet, as before any save. An
        // empty array keeps the before and after counts comparable.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveAsksForStorageThenWritesTheImageAndAnnouncesIt() throws Exception {
        binding.etText.setText("save me");
        binding.btnGenerate.performClick();
        // Counting first means the test needs exactly one new file, even if earlier tests left
        // pictures in the shared directory.
        int before = savedPictures().length;
        binding.btnSave.performClick();
        // Save opens a confirmation dialog first, and the permission prompt comes only after its
        // button is pressed.
        ScanTestSupport.findText(activity, "保存").performClick();
        ScanTestSupport.answerPermissionPrompt(activity, true);

        File[] files = savedPictures();
        assertEquals(before + 1, files.length);
        File saved = null;
        for (File file : files) {
            // The newest file by modification time is taken as the one just written, and >= lets
            // the later entry win a tie.
            if (saved == null || file.lastModified() >= saved.lastModified()) {
                saved = file;
            }
        }
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap read;
        try (java.io.FileInputStream in = new java.io.FileInputStream(saved)) {
            read = android.graphics.BitmapFactory.decodeStream(in);
        }
        // The PNG read back from disk must give the same text as the shown code, and its absolute
        // path must be among the paths the media scanner shadow recorded.
        assertEquals("save me", com.baidu.cesium.c.a.f_2.l(read));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
    }

    @Test
    public void deniedStoragePermissionSavesNothing() {
        binding.etText.setText("keep me");
        binding.btnGenerate.performClick();
        int before = savedPictures().length;
        binding.btnSave.performClick();
        ScanTestSupport.findText(activity, "保存").performClick();
        // With the permission refused, the file count stays the same and no path reaches the media
        // scanner.
        ScanTestSupport.answerPermissionPrompt(activity, false);
        assertEquals(before, savedPictures().length);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }
}
