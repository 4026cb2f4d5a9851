/*
 * Copies the values of a native ad into the mapper's inherited fields once, at construction. The
 * ad is cast to gz, and each read through its field a has its own try block. A RemoteException on
 * one read is logged through g1.g and leaves only that field null, while the remaining fields
 * still load. Method a later binds the original ad to a view type it recognizes.
 */
package app.ads.admob;

import android.os.RemoteException;
import android.view.View;

import d.d.b.a.a.a0.b.g1;
import d.d.b.a.a.c0.a0;
import d.d.b.a.a.w.g_2;
import d.d.b.a.g.a.gz;

import java.util.Map;

public final class NativeAdMapper extends a0 {
    private final g_2 nativeAd;

    public NativeAdMapper(g_2 nativeAd) {
        this.nativeAd = nativeAd;
        // If nativeAd is not a gz, this cast throws ClassCastException before any field is set.
        gz gzVar = (gz) nativeAd;
        Object unwrapped = null;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            this.a = gzVar.a.b();
        } catch (RemoteException e) {
            g1.g("", e);
            this.a = null;
        }
        this.b = gzVar.b;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            this.c = gzVar.a.e();
        } catch (RemoteException e) {
            g1.g("", e);
            this.c = null;
        }
        this.d_4 = gzVar.c;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            this.e = gzVar.a.i();
        } catch (RemoteException e) {
            g1.g("", e);
            this.e = null;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            this.f = gzVar.a.h();
        } catch (RemoteException e) {
            g1.g("", e);
            this.f = null;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A reading of 4.5 becomes Double 4.5, while a reading of exactly -1.0 becomes null.
            double value = gzVar.a.j();
            // -1.0 means no value is available
            this.g = value != -1.0d ? Double.valueOf(value) : null;
        } catch (RemoteException e) {
            g1.g("", e);
            this.g = null;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            this.h = gzVar.a.l();
        } catch (RemoteException e) {
            g1.g("", e);
            this.h = null;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            this.i = gzVar.a.k();
        } catch (RemoteException e) {
            g1.g("", e);
            this.i = null;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            d.d.b.a.e.a wrapper = gzVar.a.D();
            if (wrapper != null) {
                unwrapped = d.d.b.a.e.b_2.n0(wrapper);
            }
        } catch (RemoteException e) {
            g1.g("", e);
        }
        // unwrapped stays null when D returns null or throws, so n is null in both cases.
        this.n = unwrapped;
        this.p = true;
        this.q = true;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // o is called twice: once for the check and once for the value handed to b. j is set
            // from d_4 even when nothing was passed to it.
            if (gzVar.a.o() != null) {
                gzVar.d_4.b(gzVar.a.o());
            }
        } catch (RemoteException e) {
            g1.g("Exception occurred while getting video controller", e);
        }
        this.j = gzVar.d_4;
    }

    @Override
    public final void a(View view, Map<String, View> map, Map<String, View> map2) {
        if (view instanceof d.d.b.a.a.w.l) {
            ((d.d.b.a.a.w.l) view).setNativeAd(nativeAd);
            return;
        }
        // A view that is not an l is looked up in the static map j_2.a. A view missing from that
        // map is left unbound, with no error.
        d.d.b.a.a.w.j_2 entry = (d.d.b.a.a.w.j_2) d.d.b.a.a.w.j_2.a.get(view);
        if (entry != null) {
            entry.setNativeAd(nativeAd);
        }
    }
}
