// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a;

/** Why a full-screen ad failed to show (shrunk name). */
public class a {
}
