// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

/** Holds the SDK's client c; a is the one instance (shrunk name). */
public class rq {
    public static final rq a = new rq();

    public final pq c = new pq();
}
