// Stand-in for CameraX (androidx.camera, a camera device: not served here): the use case that hands each
// camera frame to an analyzer on the analyzer's executor.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    /** The camera's side: runs the analyzer on the frame; false when no analyzer is set. */
    public boolean deliver(ImageProxy frame) {
        Executor executor = this.executor;
        Analyzer analyzer = this.analyzer;
        if (analyzer == null) {
            return false;
        }
        // Runs every frame, whereas CameraX by default drops frames while one is unclosed.
        executor.execute(() -> analyzer.analyze(frame));
        return true;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
