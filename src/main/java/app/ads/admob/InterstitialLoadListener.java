/*
 * Handles the result of an interstitial load for a mediation adapter. A failure passes m to f on
 * the listener cast to n60.
 */
package app.ads.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.d.b.a.a.c0.q;
import d.d.b.a.g.a.n60;

public final class InterstitialLoadListener extends d.d.b.a.a.b0.b_2 {

    public final AbstractAdViewAdapter adapter;
    public final q listener;

    @Override
    public final void onAdFailedToLoad(d.d.b.a.a.m m) {
        q callback = listener;
        AbstractAdViewAdapter abstractadviewadapter = adapter;
        ((n60) callback).f(abstractadviewadapter, m);
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // The cast throws unless the ad is a d.d.b.a.a.b0.a. The ad is stored on the adapter and
        // wired to a content listener before k reports the load.
        d.d.b.a.a.b0.a interstitialad = (d.d.b.a.a.b0.a) loadedAd;
        adapter.mInterstitialAd = interstitialad;
        interstitialad.b(new InterstitialContentListener(adapter, listener));
        q callback = listener;
        AbstractAdViewAdapter abstractadviewadapter = adapter;
        ((n60) callback).k(abstractadviewadapter);
    }

    public InterstitialLoadListener(AbstractAdViewAdapter adapter, q listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
