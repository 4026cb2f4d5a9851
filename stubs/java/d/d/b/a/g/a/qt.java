// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d.d.b.a.a.m;

/** Loads native ads (shrunk name): O1 reports a failure to load to its target's ad listener. */
public class qt {
    private final rt target;

    public qt(rt target) {
        this.target = target;
    }

    public void O1(dt request) throws RemoteException {
        hp listener = target.adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.listener.onAdFailedToLoad(new m("No ad: the stand-in SDK serves none")));
        }
    }
}
