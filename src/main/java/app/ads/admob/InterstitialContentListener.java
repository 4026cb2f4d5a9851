/*
 * Relays the full-screen content events of a shown interstitial to the mediation listener. A
 * dismissal calls c and a show calls n on the listener cast to n60, each with the stored adapter.
 * InterstitialLoadListener attaches a new instance to each ad it loads.
 */
package app.ads.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.d.b.a.a.c0.q;
import d.d.b.a.g.a.n60;

public final class InterstitialContentListener extends d.d.b.a.a.l {

    public final AbstractAdViewAdapter adapter;
    public final q listener;

    @Override
    public final void onAdDismissedFullScreenContent() {
        q callback = listener;
        AbstractAdViewAdapter abstractadviewadapter = adapter;
        ((n60) callback).c(abstractadviewadapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        q callback = listener;
        AbstractAdViewAdapter abstractadviewadapter = adapter;
        ((n60) callback).n(abstractadviewadapter);
    }

    public InterstitialContentListener(AbstractAdViewAdapter adapter, q listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
