// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.z;

/** The SDK's initialization status (shrunk name). */
public interface b_2 {
}
