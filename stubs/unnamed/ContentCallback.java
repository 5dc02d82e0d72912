// Stand-in for the ads SDK's full-screen content callback; no ad is ever shown, so it is never called.
package unnamed;

public abstract class ContentCallback {
    public void onDismissed() {
    }

    public void onShowFailed(AdFailure error) {
    }

    public void onImpression() {
    }

    public void onShown() {
    }
}
