// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.b0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.d.b.a.a.f_2;
import d.d.b.a.a.l;
import d.d.b.a.a.m;

/**
 * An interstitial ad (shrunk name): a(...) loads one, b(...) sets its content callback, d(...)
 * shows it. No instance is ever made: every load fails.
 */
public abstract class a {

    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdFailedToLoad(new m("No ad: the stand-in SDK serves none")));
    }

    public abstract void b(l callback);

    public abstract void d(Activity activity);
}
