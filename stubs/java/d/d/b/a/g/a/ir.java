// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

import android.os.RemoteException;

/**
 * A native ad loader's manager (shrunk name): A0 adds the loaded-ad listener, e3 sets the ad
 * listener, b() gives the loader. No ad ever loads, so only the ad listener is ever told.
 */
public class ir extends rt {

    public void A0(q80 loadedListener) throws RemoteException {
    }

    public void e3(hp adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public qt b() throws RemoteException {
        return new qt(this);
    }
}
