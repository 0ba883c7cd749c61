// Stand-in for CameraX (androidx.camera, a camera device: not served here): torch states.
package androidx.camera.core;

public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;

    private TorchState() {
    }
}
