package app.glide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.util.Pools;
import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.image.IdentityTransformation;
import app.load.MediaStoreUriFetcher;
import app.load.MediaStoreUriLoader;
import app.load.TimeoutUrlLoader;
import app.pool.FactoryPool;
import app.pool.ListFactory;
import app.pool.ListResetter;
import app.pool.ReleasableObject;
import app.pool.StateVerifier;
import app.registry.DefaultRegistryHolder;
import app.registry.ResourceEncoderEntry;
import app.transcode.GifDrawableBytesTranscoder;
import app.transcode.TranscoderEntry;
import app.transcode.TranscoderRegistry;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class GlidePartsTest {

    /** A 1x1 GIF89a image. */
    private static final byte[] GIF = {
            0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x01, 0x00, 0x01, 0x00, (byte) 0x80, 0x00, 0x00,
            0x00, 0x00, 0x00, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x21, (byte) 0xF9, 0x04, 0x01,
            0x00, 0x00, 0x00, 0x00, 0x2C, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x01, 0x00, 0x00,
            0x02, 0x02, 0x44, 0x01, 0x00, 0x3B};

    private final Context context = ApplicationProvider.getApplicationContext();

    // Glide is a process-wide singleton. Tearing it down after each test makes the next Glide.get
    // build fresh pools and a fresh registry.
    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    // Exposes its verifier so FactoryPool can mark it released on release and clear the mark on
    // acquire.
    private static final class PooledItem implements StateVerifier.Poolable {
        final ReleasableObject verifier = new ReleasableObject();

        @Override
        public StateVerifier getVerifier() {
            return verifier;
        }
    }

    @Test
    public void poolsCreateResetAndReuseAndRegistriesFindMatchingEntries() {
        // The pool holds one instance. After the reused list is taken out, the next acquire finds
        // the pool empty and has the factory build a new list.
        FactoryPool lists = new FactoryPool(new Pools.SynchronizedPool(1), new ListFactory(), new ListResetter());
        List first = (List) lists.acquire();
        first.add("x");
        // Release runs the resetter, so the list is empty before anyone can acquire it again.
        assertTrue(lists.release(first));
        assertTrue(first.isEmpty());
        assertSame(first, lists.acquire());
        assertNotSame(first, lists.acquire());

        PooledItem item = new PooledItem();
        // The factory always returns the same item and the resetter does nothing, so only the
        // verifier's released flag changes between calls.
        FactoryPool items = new FactoryPool(new Pools.SynchronizedPool(1), () -> item, o -> { });
        assertSame(item, items.acquire());
        items.release(item);
        // While released, checkNotReleased throws. Acquiring again clears the flag, so the later
        // call passes.
        assertThrows(IllegalStateException.class, item.verifier::checkNotReleased);
        assertSame(item, items.acquire());
        item.verifier.checkNotReleased();

        ResourceEncoder<Bitmap> bitmapEncoder = new BitmapEncoder(Glide.get(context).getArrayPool());
        // getEncoder matches on the resource class. An unregistered class yields null, not an
        // exception.
        TranscoderRegistry encoders = new TranscoderRegistry(0);
        encoders.entries.add(new ResourceEncoderEntry(Bitmap.class, bitmapEncoder));
        assertSame(bitmapEncoder, encoders.getEncoder(Bitmap.class));
        assertNull(encoders.getEncoder(byte[].class));

        TranscoderRegistry transcoders = new TranscoderRegistry(1);
        transcoders.entries.add(new TranscoderEntry(GifDrawable.class, byte[].class, new GifDrawableBytesTranscoder(1)));
        // A registered pair yields its target class. A resource already of the target type (Bitmap
        // is an Object) yields that type without any entry. Anything else yields an empty list,
        // not null.
        assertEquals(List.of(byte[].class), transcoders.findTranscodeTypes(GifDrawable.class, byte[].class));
        assertEquals(List.of(Object.class), transcoders.findTranscodeTypes(Bitmap.class, Object.class));
        assertTrue(transcoders.findTranscodeTypes(Bitmap.class, byte[].class).isEmpty());

        assertEquals(Object.class, DefaultRegistryHolder.DEFAULT_PATH.getDataClass());
    }

    @Test
    public void gifBytesTranscoderRewinderAndResourceHolder() throws Exception {
        Glide glide = Glide.get(context);
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(glide.getBitmapPool(), glide.getArrayPool()));
        decoder.read(GIF);
        GifDrawable gif = new GifDrawable(context, decoder, UnitTransformation.get(), 1, 1,
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // The transcoder hands back the GIF's source bytes unchanged, and the reported size is
        // their count.
        Resource bytes = new GifDrawableBytesTranscoder(1).transcode(new SimpleResource<>(gif), new Options());
        assertArrayEquals(GIF, (byte[]) bytes.get());
        assertEquals(GIF.length, bytes.getSize());

        ByteBuffer buffer = ByteBuffer.wrap(GIF);
        // Advancing the buffer by 10 bytes makes a position of 0 after rewinding prove the
        // rewinder reset it.
        buffer.get(new byte[10]);
        DataRewinder<ByteBuffer> rewinder = glide.getRegistry().getRewinder(buffer);
        assertTrue(rewinder instanceof ByteBufferRewinder);
        assertEquals(0, rewinder.rewindAndGet().position());

        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        ResourceHolder holder = new ResourceHolder(bitmap);
        // 10 × 10 pixels at 4 bytes each for ARGB_8888 is 400 bytes.
        assertEquals(400, holder.getSize());
        assertEquals(Bitmap.class, holder.getResourceClass());
        // Recycling the holder must leave the wrapped bitmap usable.
        holder.recycle();
        assertFalse(bitmap.isRecycled());
    }

    @Test
    public void mediaStoreAndTimeoutUrlLoadersBuildLoadDataAndIdentityReturnsInput() {
        com.bumptech.glide.Registry registry = Glide.get(context).getRegistry();
        Uri media = Uri.parse("content://media/external/images/media/7");
        MediaStoreUriLoader mediaLoader = find(registry.getModelLoaders(media), MediaStoreUriLoader.class);
        ModelLoader.LoadData mediaData = mediaLoader.buildLoadData(media, 20, 20, new Options());
        assertEquals(new ObjectKey(media), mediaData.sourceKey);
        assertTrue(mediaData.fetcher instanceof MediaStoreUriFetcher);
        assertFalse(mediaLoader.handles(Uri.parse("file:///sdcard/a.png")));
        // The registry offers this loader only for media-store content URIs. A file URI or another
        // authority gets none.
        assertNull(find(registry.getModelLoaders(Uri.parse("content://com.example/a.png")), MediaStoreUriLoader.class));

        GlideUrl url = new GlideUrl("http://127.0.0.1/a.png");
        TimeoutUrlLoader urlLoader = find(registry.getModelLoaders(url), TimeoutUrlLoader.class);
        ModelLoader.LoadData urlData = urlLoader.buildLoadData(url, 20, 20, new Options());
        assertSame(url, urlData.sourceKey);
        assertTrue(urlData.fetcher instanceof HttpUrlFetcher);
        // An equal but separately built GlideUrl still yields the first instance as the key, so
        // equal URLs map to the first one seen.
        assertSame(url, urlLoader.buildLoadData(new GlideUrl("http://127.0.0.1/a.png"), 5, 5, new Options()).sourceKey);
        assertNull(find(registry.getModelLoaders(Uri.parse("file:///sdcard/a.png")), TimeoutUrlLoader.class));

        Resource resource = new SimpleResource<>("same");
        // The identity transformation returns the very same resource whatever size is asked for.
        assertSame(resource, IdentityTransformation.INSTANCE.transform(context, resource, 10, 10));
    }

    // Scans a copy of the loader list and returns null when no loader is of the given type.
    private static <T> T find(List<? extends ModelLoader<?, ?>> loaders, Class<T> type) {
        for (ModelLoader<?, ?> loader : new ArrayList<>(loaders)) {
            if (type.isInstance(loader)) return type.cast(loader);
        }
        return null;
    }
}
