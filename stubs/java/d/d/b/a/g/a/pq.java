// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

/** The SDK's client (shrunk name); rq.a.c is the one in use. */
public class pq {
}
