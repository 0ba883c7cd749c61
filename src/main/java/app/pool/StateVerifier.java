package app.pool;

/**
 * The state-verifier role for objects pooled by FactoryPool (Glide's own StateVerifier cannot be
 * extended outside its package): a pooled object hands out its verifier, which the pool marks
 * released or live again.
 */
public abstract class StateVerifier {

    /**
     * Implemented by pooled objects so the pool can reach their verifier.
     */
    public interface Poolable {
        StateVerifier getVerifier();
    }
}
