// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.w;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Tracks an ad's view (shrunk name); a holds the tracker of each tracked view, and each tracker
 * holds the ad its view shows.
 */
public final class j_2 {
    public static final WeakHashMap<View, j_2> a = new WeakHashMap<>();
    private g_2 nativeAd;

    public void setNativeAd(g_2 nativeAd) {
        this.nativeAd = nativeAd;
    }
}
