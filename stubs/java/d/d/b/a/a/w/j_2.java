// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.w;

import android.view.View;

import java.util.WeakHashMap;

/** Tracks an ad's view (shrunk name); a holds the tracker of each tracked view. */
public final class j_2 {
    public static final WeakHashMap<View, j_2> a = new WeakHashMap<>();
}
