// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.e;

/** A wrapped object as the SDK passes it around (shrunk name). */
public interface a {
}
