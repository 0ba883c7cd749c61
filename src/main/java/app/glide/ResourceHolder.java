/*
 * Adapts a byte array, a File or a Bitmap to Glide's Resource interface. The kind chosen by the
 * constructor decides every switch on class, value, size and recycling. Byte arrays report their
 * length as their size, files report 1, and bitmaps report their pixel byte size from Glide's
 * utility.
 */
package app.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.io.File;

public final class ResourceHolder implements Resource {

    // 0: byte array, 1: file, 2: bitmap
    public final int kind;

    public final Object value;

    public ResourceHolder(byte[] bytes) {
        this.kind = 0;
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.value = bytes;
    }

    public ResourceHolder(File file) {
        this.kind = 1;
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.value = file;
    }

    /**
     * Unlike the other two constructors, this one makes no null check.
     */
    public ResourceHolder(Bitmap bitmap) {
        this.kind = 2;
        this.value = bitmap;
    }

    private void releaseBytes() {
    }

    private void releaseFile() {
    }

    private void releaseBitmap() {
    }

    @Override
    public Class getResourceClass() {
        int i = this.kind;
        switch (i) {
            case 0:
                return byte[].class;
            case 1:
                // Returns the runtime class of the stored File, so a File subclass reports its own
                // class.
                return ((File) this.value).getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public Object get() {
        int i = this.kind;
        switch (i) {
            case 0:
                return (byte[]) this.value;
            case 1:
                return (File) this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    @Override
    public int getSize() {
        int i = this.kind;
        switch (i) {
            case 0:
                return ((byte[]) this.value).length;
            case 1:
                return 1;
            default:
                return Util.getBitmapByteSize((Bitmap) this.value);
        }
    }

    @Override
    public void recycle() {
        // Each release helper has an empty body, so recycling leaves the held value as it is.
        int i = this.kind;
        switch (i) {
            case 0:
                releaseBytes();
                return;
            case 1:
                releaseFile();
                return;
            default:
                releaseBitmap();
        }
    }
}
