// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

import android.content.Context;

/** Readies a request for a loader (shrunk name); a is the one instance. */
public class pp {
    public static final pp a = new pp();

    public dt a(Context context, dt request) {
        return request;
    }
}
