/*
 * Tests the price lookup screen against a LocalServer whose URL is written into ServerSettings
 * before each test and cleared after. The activity is launched with a barcode in its code extra.
 * Results arrive off the main thread, so waitFor advances the main looper in steps until a
 * condition holds. A found product is shown and stored in GoodsDatabase, and a second launch for
 * the same barcode must show the stored row without using the server's newer data.
 */
package com.cysania.android.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.cysania.android.barcode.db.GoodsDatabase;
import com.cysania.android.barcode.model.ShopInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.network.ServerSettings;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceLookupActivityTest {
    /**
     * A barcode present under products in the server's data. Tests add, change or remove its
     * fields there before launching.
     */
    private static final String KNOWN = "6901234567892";
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The static instance is cleared so that this test does not begin with the database the
        // previous test closed.
        GoodsDatabase.instance = null;
        server = LocalServer.start(0);
        ServerSettings.serverUrl = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
        ServerSettings.serverUrl = null;
        GoodsDatabase.instance.close();
        GoodsDatabase.instance = null;
        // Releases Glide's global instance so image loads from one test do not carry into the
        // next.
        Glide.tearDown();
    }

    private static PriceLookupActivity launch(String code) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PriceLookupActivity.class).putExtra("code", code);
        return Robolectric.buildActivity(PriceLookupActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 300);
    }

    /**
     * Each round moves the main looper's clock 100 ms ahead and runs what is due, then sleeps 10
     * ms so background threads can post. The default 300 rounds allow up to 30 s of looper time.
     * When the rounds run out it returns without failing, and the assertions that follow report
     * the problem.
     */
    private static void waitFor(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Reads rows straight from the DAO, apart from the screen, to check what the activity stored.
     */
    private static List<ShopInfo> stored(String barcode) {
        return GoodsDatabase.getInstance(ApplicationProvider.getApplicationContext()).getGoodsDao().search(barcode);
    }

    @Test
    public void aBarcodeIsFetchedShownAndStoredThenComesFromTheTable() throws Exception {
        // An 8x8 PNG in the cache directory gives the product an image that loads locally, so the
        // test can wait for the image view to get a drawable.
        File image = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "water.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.data.getAsJsonObject("products").getAsJsonObject(KNOWN).addProperty("image", image.getAbsolutePath());

        PriceLookupActivity activity = launch(KNOWN);
        waitFor(() -> activity.binding.ivImage.getDrawable() != null);

        assertEquals("矿泉水 550ml", activity.binding.tvGoodsName.getText().toString());
        assertEquals("清泉", activity.binding.tvBrand.getText().toString());
        assertEquals("清泉饮品有限公司", activity.binding.tvCompany.getText().toString());
        assertEquals("550ml", activity.binding.tvSpec.getText().toString());
        assertEquals("2.00", activity.binding.tvPrice.getText().toString());
        assertEquals(KNOWN, activity.binding.tvBarcode.getText().toString());
        assertNotNull(activity.binding.ivImage.getDrawable());
        List<ShopInfo> rows = stored(KNOWN);
        assertEquals(1, rows.size());
        assertEquals("矿泉水 550ml", rows.get(0).getGoods_name());
        // The stored row keeps the image path exactly as the server sent it.
        assertEquals(image.getAbsolutePath(), rows.get(0).getImage());

        // the same barcode again comes from the table: the server's new price is not asked for
        server.data.getAsJsonObject("products").getAsJsonObject(KNOWN).addProperty("price", "9.99");
        PriceLookupActivity again = launch(KNOWN);
        // A condition that never holds makes waitFor run all 50 rounds, about 5 s of looper time,
        // so a request has time to land before the price is checked.
        waitFor(() -> false, 50);
        assertEquals("2.00", again.binding.tvPrice.getText().toString());
        assertEquals(1, stored(KNOWN).size());
    }

    @Test
    public void aBarcodeTheServerDoesNotKnowShowsItsMessage() throws Exception {
        // For a barcode not among the server's products, the reply's message is toasted, the name
        // field stays empty and nothing is stored.
        PriceLookupActivity activity = launch("123");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("not found", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.binding.tvGoodsName.getText().toString());
        assertTrue(stored("123").isEmpty());
    }

    @Test
    public void aServerErrorShowsTheReplysMessageAndAnUnreachableServerShowsNothing() throws Exception {
        // A failing lookup path shows the reply's message as a toast. Once the server is stopped
        // there is no reply, so no toast appears, nothing is shown and nothing is stored.
        server.failingPaths.add("/api/barcode/v1/index");
        launch(KNOWN);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        server.stop();
        PriceLookupActivity activity = launch(KNOWN);
        waitFor(() -> false, 50);
        assertNull(ShadowToast.getLatestToast());
        assertEquals("", activity.binding.tvGoodsName.getText().toString());
        assertTrue(stored(KNOWN).isEmpty());
    }

    @Test
    public void backClosesTheScreen() {
        // With the product removed there is no result to fill the screen, and the back button
        // alone must finish the activity.
        server.data.getAsJsonObject("products").remove(KNOWN);
        PriceLookupActivity activity = launch(KNOWN);

        activity.binding.ivBack.performClick();

        assertTrue(activity.isFinishing());
    }
}
