// Stand-in for CameraX (androidx.camera, a camera device: not served here): makes metering points from
// preview coordinates, as fractions of the preview's size.
package androidx.camera.core;

public class MeteringPointFactory {
    private final float width;
    private final float height;

    /**
     * CameraX's MeteringPointFactory is abstract, with no such public constructor.
     */
    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(width > 0 ? x / width : 0f, height > 0 ? y / height : 0f);
    }
}
