/*
 * Runs one operation, chosen by kind, on a GdtNativeAd's view, so render, destroy or the win
 * notice can be posted as a Runnable.
 */
package ads.mediation.bridge;

/** Kind 0 renders the view, kind 1 destroys it and clears the reference, other kinds send the win notice. */
public final class NativeAdTask implements Runnable {
    public final GdtNativeAd owner;
    public final int kind;

    public NativeAdTask(GdtNativeAd owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                if (this.owner.adView != null) {
                    this.owner.adView.render();
                }
                break;
            case 1:
                if (this.owner.adView != null) {
                    this.owner.adView.destroy();
                    // Clearing the field makes later render or destroy tasks for this owner skip
                    // rather than touch a destroyed view.
                    this.owner.adView = null;
                }
                break;
            default:
                // The price is cut to an int, so a cpm of 12.9 is sent as 12.
                this.owner.adView.sendWinNotification((int) this.owner.getCpm());
                break;
        }
    }
}
