// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

import d.d.b.a.a.c_2;

/** Carries an ad listener to a loader (shrunk name). */
public class hp {
    final c_2 listener;

    public hp(c_2 listener) {
        this.listener = listener;
    }
}
