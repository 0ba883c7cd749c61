// Stand-in for CameraX (androidx.camera, a camera device: not served here): a camera frame; the
// frames come from what a test or run hands the camera (ProcessCameraProvider.handFrame).
package androidx.camera.core;

import java.nio.ByteBuffer;

/**
 * Has no getFormat or getImageInfo, which CameraX's ImageProxy has.
 */
public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    @Override
    void close();

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }
}
