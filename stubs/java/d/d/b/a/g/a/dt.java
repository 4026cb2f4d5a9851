// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

/** A native ad request (shrunk name), built from a ct. */
public class dt {

    public dt(ct builder) {
    }
}
