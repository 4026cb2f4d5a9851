/*
 * Forwards banner lifecycle events and app events to a mediation listener, passing the stored
 * adapter with each lifecycle call. Unlike BannerAdListener, this listener also forwards
 * onAdLoaded and has no impression callback. App events that arrive through a(str, str2), and
 * closes, go straight to the field a of the listener cast to n60. RemoteException from those two
 * calls is caught and handed to g1.l, so neither callback throws it.
 */
package app.ads.admob;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.d.b.a.a.a0.b.g1;
import d.d.b.a.a.o;
import d.d.b.a.g.a.ap;
import d.d.b.a.g.a.n60;

import java.util.Objects;

public final class BannerAppEventAdListener extends d.d.b.a.a.c_2 implements d.d.b.a.a.u.c_2, ap {
    public final d.d.b.a.a.c0.k listener;
    public final AbstractAdViewAdapter adapter;

    /**
     * Both strings reach C2 unchanged and in the same order. Neither is checked for null or empty.
     */
    @Override
    public final void a(String str, String str2) {
        n60 listenerImpl = (n60) listener;
        // A null listener throws NullPointerException here, so the remote call below never runs.
        Objects.requireNonNull(listenerImpl);
        o.e("#008 Must be called on the main UI thread.");
        g1.d("Adapter called onAppEvent.");
        try {
            if (false) {
                throw (RemoteException) null;
            }
            listenerImpl.a.C2(str, str2);
        } catch (RemoteException e) {
            g1.l("#007 Could not call remote method.", e);
        }
    }

    /**
     * The n60 methods differ from the banner-only listener. For example, a click goes to a here
     * but to b in BannerAdListener.
     */
    @Override
    public final void onAdClicked() {
        d.d.b.a.a.c0.k callback = listener;
        AbstractAdViewAdapter abstractadviewadapter = adapter;
        ((n60) callback).a(abstractadviewadapter);
    }

    @Override
    public final void onAdClosed() {
        n60 listenerImpl = (n60) listener;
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
        d.d.b.a.a.c0.k callback = listener;
        AbstractAdViewAdapter abstractadviewadapter = adapter;
        ((n60) callback).d(abstractadviewadapter, m);
    }

    @Override
    public final void onAdLoaded() {
        d.d.b.a.a.c0.k callback = listener;
        AbstractAdViewAdapter abstractadviewadapter = adapter;
        ((n60) callback).j(abstractadviewadapter);
    }

    @Override
    public final void onAdOpened() {
        d.d.b.a.a.c0.k callback = listener;
        AbstractAdViewAdapter abstractadviewadapter = adapter;
        ((n60) callback).m(abstractadviewadapter);
    }

    public BannerAppEventAdListener(AbstractAdViewAdapter adapter, d.d.b.a.a.c0.k listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
