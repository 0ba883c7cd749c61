/*
 * Marks whether a pooled object has been released and fails fast if it is used afterwards.
 */
package app.pool;

public final class ReleasableObject extends StateVerifier {
    /**
     * Volatile, so a release on one thread is seen by checks on another.
     */
    public volatile boolean released;

    public final void checkNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
