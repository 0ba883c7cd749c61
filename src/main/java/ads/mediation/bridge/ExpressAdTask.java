/*
 * Runs one operation, chosen by kind, on a GdtNativeExpressAd's express view, so callers can hand
 * render, destroy or the win notice to a thread as a Runnable.
 */
package ads.mediation.bridge;

/** Kind 0 renders the view, kind 1 destroys it and clears the reference, other kinds send the win notice. */
public final class ExpressAdTask implements Runnable {
    public final GdtNativeExpressAd owner;
    public final int kind;

    public ExpressAdTask(GdtNativeExpressAd owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                if (this.owner.expressView != null) {
                    this.owner.expressView.render();
                }
                break;
            case 1:
                if (this.owner.expressView != null) {
                    this.owner.expressView.destroy();
                    // Clearing the field makes later render or destroy tasks for this owner skip
                    // rather than touch a destroyed view.
                    this.owner.expressView = null;
                }
                break;
            default:
                // The price is cut to an int, so a cpm of 12.9 is sent as 12.
                this.owner.expressView.sendWinNotification((int) this.owner.getCpm());
                break;
        }
    }
}
