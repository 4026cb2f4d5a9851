// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

import d.d.b.a.a.d0.b_2;

/** Carries a loaded-native-ad listener to a loader (shrunk name); no ad loads, so it is never told. */
public class q80 {

    public q80(b_2.c_2 listener) {
    }
}
