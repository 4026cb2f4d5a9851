// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

/** Makes mediation adapters (shrunk name); there are none here. */
public class j50 {
}
