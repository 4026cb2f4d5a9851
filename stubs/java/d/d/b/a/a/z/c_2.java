// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.z;

/** Told when the SDK has initialized (shrunk name); initialize here never tells it. */
public interface c_2 {
    void a(b_2 status);
}
