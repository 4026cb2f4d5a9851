// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package com.google.ads.mediation;

import d.d.b.a.a.b0.a;

/** The mediation adapter whose events the app's listeners pass on; holds its interstitial. */
public abstract class AbstractAdViewAdapter {
    public a mInterstitialAd;
}
