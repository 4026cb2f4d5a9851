// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

import android.content.Context;

/** Builds the native ad loader's manager (an ir) for one ad unit (shrunk name). */
public class kq {

    public kq(pq client, Context context, String adUnitId, j50 adapterCreator) {
    }

    public Object d(Context context, boolean unused) {
        return new ir();
    }
}
