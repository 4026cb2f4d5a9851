/*
 * Forwards banner ad lifecycle events to a mediation listener and passes the stored adapter along
 * with each call. Every override except onAdLoaded casts the listener to n60 and calls one of its
 * methods, so a listener of any other type makes that cast throw ClassCastException. onAdClosed
 * instead calls c on the n60 field a and catches RemoteException, which goes to g1.l instead of
 * leaving the callback.
 */
package app.ads.admob;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.d.b.a.a.a0.b.g1;
import d.d.b.a.a.c0.t;
import d.d.b.a.a.o;
import d.d.b.a.a.w.g_2;
import d.d.b.a.g.a.n60;

import java.util.Objects;

public final class BannerAdListener extends d.d.b.a.a.c_2 implements g_2.a, d.d.b.a.a.w.e_2.b_2, d.d.b.a.a.w.e_2.a {

    public final AbstractAdViewAdapter adapter;
    public final t listener;

    @Override
    public final void onAdClicked() {
        t callback = listener;
        AbstractAdViewAdapter abstractadviewadapter = adapter;
        ((n60) callback).b(abstractadviewadapter);
    }

    @Override
    public final void onAdClosed() {
        n60 listenerImpl = (n60) listener;
        // A null listener fails here with NullPointerException, before the string calls or the
        // remote call run.
        Objects.requireNonNull(listenerImpl);
        o.e("#008 Must be called on the main UI thread.");
        g1.d("Adapter called onAdClosed.");
        try {
            if (false) {
                throw (RemoteException) null;
            }
            listenerImpl.a.c();
        } catch (RemoteException e) {
            g1.l("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdFailedToLoad(d.d.b.a.a.m m) {
        t callback = listener;
        AbstractAdViewAdapter abstractadviewadapter = adapter;
        ((n60) callback).g(abstractadviewadapter, m);
    }

    @Override
    public final void onAdImpression() {
        t callback = listener;
        AbstractAdViewAdapter abstractadviewadapter = adapter;
        ((n60) callback).h(abstractadviewadapter);
    }

    /**
     * A successful load is not forwarded from this listener, while clicks, closes, failures,
     * impressions and opens all are.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
        t callback = listener;
        AbstractAdViewAdapter abstractadviewadapter = adapter;
        ((n60) callback).o(abstractadviewadapter);
    }

    public BannerAdListener(AbstractAdViewAdapter adapter, t listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
