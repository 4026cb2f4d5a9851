// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.b0;

import d.d.b.a.a.m;

/** Told how an interstitial load ended (shrunk name). */
public abstract class b_2 {

    public void onAdFailedToLoad(m loadAdError) {
    }

    public void onAdLoaded(a interstitialAd) {
    }

    /** The same event for a listener that takes the ad untyped. */
    public void onAdLoaded(Object interstitialAd) {
        onAdLoaded((a) interstitialAd);
    }
}
