/*
 * Tests CodeScanActivity end to end under Robolectric with native graphics, so bitmaps hold real
 * pixels. Album pictures arrive through a pick intent and the content resolver, camera frames as
 * luminance arrays through ProcessCameraProvider.handFrame, and light readings through the shadow
 * sensor manager. A decoded code starts TextOutputActivity with the text and finishes the scanner.
 * A picture without a code shows a message with rescan and close choices. The camera test also
 * checks that the torch button follows the light level.
 */
package com.cysania.android.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CodeScanActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Every media source reports a 100 ms duration and no preparation delay, so the beep
        // player can reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private void assertResultScreenShows(CodeScanActivity activity, String text) {
        // Takes the next started intent, which must name TextOutputActivity and carry the decoded
        // text under code.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextOutputActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(text, next.getStringExtra("code"));
        assertTrue(activity.isFinishing());
    }

    private void pickFromAlbum(CodeScanActivity activity, Bitmap picture) {
        activity.binding.ivAlbum.performClick();
        // The album click starts an image pick with request code 2 and sets the static isSelectImg
        // flag.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(2, pick.requestCode);
        assertTrue(RemoteControlApplication.isSelectImg);
        // The picture goes in as PNG bytes registered at a fixed content URI, so the activity
        // reads it back through the content resolver as it would a gallery result.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Lets work posted while the result was handled run before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumImageWithACodeReachesTheResultScreen() {
        CodeScanActivity activity = Robolectric.buildActivity(CodeScanActivity.class).setup().get();
        pickFromAlbum(activity, com.baidu.cesium.c.a.f_2.f("album code 42"));
        // The decoded text must equal the text the picture was made from.
        assertResultScreenShows(activity, "album code 42");
    }

    @Test
    public void albumImageWithoutACodeGetsTheMessage() {
        CodeScanActivity activity = Robolectric.buildActivity(CodeScanActivity.class).setup().get();
        // A plain white 200 × 200 bitmap holds no code.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pickFromAlbum(activity, blank);
        assertTrue(ScanTestSupport.findText(activity, "未识别到二维码") != null);
        assertFalse(activity.isFinishing());
        // Rescan resumes analysis and keeps the activity open; a second failed pick then offers
        // close, which finishes it.
        ScanTestSupport.findText(activity, "重新扫描").performClick();
        assertTrue(activity.scan.analyzing);
        assertFalse(activity.isFinishing());

        pickFromAlbum(activity, blank);
        ScanTestSupport.findText(activity, "关闭").performClick();
        assertTrue(activity.isFinishing());
    }

    private static void light(Sensor sensor, float lux) throws InterruptedException {
        // the light sensor passes on at most one reading in 200 ms of the clock the app reads
        Thread.sleep(250);
        // The event carries a fixed timestamp of 1, so only the 250 ms sleep spaces the readings
        // apart.
        SensorManager sensors = (SensorManager) ApplicationProvider.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{lux}).setTimestamp(1L).build());
    }

    @Test
    public void cameraFrameHoldingACodeIsDecodedWithBeepAndTorchByLight() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Added before the activity is built, so the sensor already exists during the activity's
        // setup.
        Sensor lightSensor = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(sensors).addSensor(lightSensor);
        CodeScanActivity activity = Robolectric.buildActivity(CodeScanActivity.class).setup().get();
        // Runs work the activity posted during setup before the torch is checked.
        shadowOf(Looper.getMainLooper()).idle();
        View torch = activity.binding.ivFlashlight;

        // Worked sequence: the torch starts hidden, and 10 lux shows it. Clicking lights it and
        // selects the view, and 300 lux leaves a lit torch visible. Once it is switched off, 300
        // lux hides it again.
        assertEquals(View.INVISIBLE, torch.getVisibility());
        light(lightSensor, 10f);
        assertEquals(View.VISIBLE, torch.getVisibility());
        torch.performClick();
        assertTrue(activity.scan.isTorchEnabled());
        assertTrue(torch.isSelected());
        light(lightSensor, 300f);
        assertEquals("a lit torch stays switchable", View.VISIBLE, torch.getVisibility());
        torch.performClick();
        assertFalse(activity.scan.isTorchEnabled());
        light(lightSensor, 300f);
        assertEquals(View.INVISIBLE, torch.getVisibility());

        // 300 × 300 luminance bytes of 0xFF form a white frame with no code: handFrame accepts it,
        // nothing decodes and the activity stays.
        byte[] blank = new byte[300 * 300];
        java.util.Arrays.fill(blank, (byte) 0xFF);
        assertTrue(ProcessCameraProvider.handFrame(300, 300, blank));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        Bitmap code = com.baidu.cesium.c.a.f_2.f("camera code 7");
        // The picture is read as 600 × 600, and the low byte of each ARGB pixel, its blue channel,
        // serves as luminance; for black and white pixels that equals the gray level.
        int[] pixels = new int[600 * 600];
        code.getPixels(pixels, 0, 600, 0, 0, 600, 600);
        byte[] luminance = new byte[600 * 600];
        for (int i = 0; i < pixels.length; i++) {
            luminance[i] = (byte) (pixels[i] & 0xFF);
        }
        assertTrue(ProcessCameraProvider.handFrame(600, 600, luminance));
        shadowOf(Looper.getMainLooper()).idle();
        // The decode starts the beep player, vibrates for 200 ms and opens the result screen.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.scan.beepVibrator.mediaPlayer).getState());
        assertEquals(200L, shadowOf(activity.scan.beepVibrator.vibrator).getMilliseconds());
        assertResultScreenShows(activity, "camera code 7");
    }
}
