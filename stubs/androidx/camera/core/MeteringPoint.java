// Stand-in for CameraX (androidx.camera, a camera device: not served here): a point on the preview to focus on.
package androidx.camera.core;

public class MeteringPoint {
    public final float x;
    public final float y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
