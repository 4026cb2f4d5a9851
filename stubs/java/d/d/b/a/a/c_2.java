// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a;

/** Told of a banner or native ad's events (shrunk name). */
public abstract class c_2 {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(m loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
