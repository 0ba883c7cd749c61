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
    private ActivityGenCodeBinding binding;

    @Before
    public void launch() {
        ShadowMediaScannerConnection.reset();
        activity = Robolectric.buildActivity(GenCodeActivity.class).setup().get();
        binding = GenCodeActivity.getBinding(activity);
    }

    private String generateAndDecode() {
        binding.i.performClick();
        assertEquals(View.VISIBLE, binding.l.getVisibility());
        Bitmap shown = ((BitmapDrawable) binding.j.getDrawable()).getBitmap();
        return com.baidu.cesium.c.a.f_2.l(shown);
    }

    @Test
    public void makesCodesOfEachTypeThatDecodeToTheInput() {
        binding.e.setText("你好, QR");
        assertEquals("你好, QR", generateAndDecode());

        binding.o.performClick();
        assertEquals(View.VISIBLE, binding.f.getVisibility());
        assertEquals(View.GONE, binding.e.getVisibility());
        assertEquals(View.GONE, binding.l.getVisibility());
        binding.f.setText("https://example.org/a?b=1");
        assertEquals("https://example.org/a?b=1", generateAndDecode());

        binding.p.performClick();
        assertEquals(View.VISIBLE, binding.k.getVisibility());
        binding.b.setText("张三");
        binding.c.setText("13800000000");
        binding.d.setText("北京");
        assertEquals("_CONTACT|张三|13800000000|北京", generateAndDecode());

        binding.s.performClick();
        assertEquals(View.VISIBLE, binding.m.getVisibility());
        assertEquals(View.GONE, binding.k.getVisibility());
        binding.g.setText("home-net");
        binding.h.setText("pass word");
        binding.r.setSelection(1);
        assertEquals("_WIFI|home-net|pass word|WEP", generateAndDecode());
    }

    @Test
    public void emptyInputsGetTheirMessages() {
        binding.i.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.l.getVisibility());
        binding.o.performClick();
        binding.i.performClick();
        assertEquals("请输入网址", ShadowToast.getTextOfLatestToast());
        binding.p.performClick();
        binding.b.setText("张三");
        binding.i.performClick();
        assertEquals("请补全联系人信息", ShadowToast.getTextOfLatestToast());
        binding.s.performClick();
        binding.g.setText("home-net");
        binding.i.performClick();
        assertEquals("请输入wifi名称或者密码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.l.getVisibility());
    }

    private File[] savedPictures() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveAsksForStorageThenWritesTheImageAndAnnouncesIt() throws Exception {
        binding.e.setText("save me");
        binding.i.performClick();
        int before = savedPictures().length;
        binding.q.performClick();
        ScanTestSupport.findText(activity, "保存").performClick();
        ScanTestSupport.answerPermissionPrompt(activity, true);

        File[] files = savedPictures();
        assertEquals(before + 1, files.length);
        File saved = null;
        for (File file : files) {
            if (saved == null || file.lastModified() >= saved.lastModified()) {
                saved = file;
            }
        }
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap read;
        try (java.io.FileInputStream in = new java.io.FileInputStream(saved)) {
            read = android.graphics.BitmapFactory.decodeStream(in);
        }
        assertEquals("save me", com.baidu.cesium.c.a.f_2.l(read));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
    }

    @Test
    public void deniedStoragePermissionSavesNothing() {
        binding.e.setText("keep me");
        binding.i.performClick();
        int before = savedPictures().length;
        binding.q.performClick();
        ScanTestSupport.findText(activity, "保存").performClick();
        ScanTestSupport.answerPermissionPrompt(activity, false);
        assertEquals(before, savedPictures().length);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }
}
