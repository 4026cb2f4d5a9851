// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

import d.d.b.a.a.d0.b_2;

/** The SDK's own native ad (shrunk name); c is its icon. None is ever made. */
public abstract class o80 extends b_2 {
    public b_2.Image c;
}
