// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.c0;

/** A mediation listener (shrunk name); the app reaches it through n60. */
public interface k {
}
