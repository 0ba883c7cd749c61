package i;

/**
 * The source of a hidden key. The key is not revealed here, so the code that needs it cannot
 * reach it (see README).
 */
public final class a_2 {
    private a_2() {
    }

    public static byte[] a() {
        throw new UnsupportedOperationException("hidden key not revealed");
    }
}
