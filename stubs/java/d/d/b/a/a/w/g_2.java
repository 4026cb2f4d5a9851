// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.w;

/** A native ad of the older format (shrunk name); a is a listener kind for it. */
public interface g_2 {

    interface a {
    }
}
