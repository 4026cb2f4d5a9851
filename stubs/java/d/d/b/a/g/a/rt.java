// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

/** Where a loader reports how its load ended; a fresh one tells no one (shrunk name). */
public class rt {
    hp adListener;
}
