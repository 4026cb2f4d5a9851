// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

/** A click listener kind (shrunk name). */
public interface ap {
}
