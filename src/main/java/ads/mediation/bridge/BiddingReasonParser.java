package ads.mediation.bridge;

/**
 * Reads the mediation layer's "bidding_lose_reason": a number, or a string of one. Anything else
 * gives -1, no usable reason.
 */
public final class BiddingReasonParser {
    private BiddingReasonParser() {
    }

    /**
     * For example 3.9 gives 3, " 7 " gives 7, and "7.5" or null give -1.
     */
    public static int parse(Object reason) {
        if (reason instanceof Number) {
            return ((Number) reason).intValue();
        }
        if (reason instanceof String) {
            try {
                return Integer.parseInt(((String) reason).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }
}
