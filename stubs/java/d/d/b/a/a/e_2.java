// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a;

import android.content.Context;

import d.d.b.a.g.a.pp;
import d.d.b.a.g.a.qt;

/** A native ad loader (shrunk name): c loads the request that a builds for context b. */
public class e_2 {
    public final pp a;
    public final Context b;
    public final qt c;

    public e_2(Context context, qt loader, pp requests) {
        this.a = requests;
        this.b = context;
        this.c = loader;
    }
}
