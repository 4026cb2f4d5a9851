// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.u;

/** Told of an app event by name and data (shrunk name). */
public interface c_2 {
    void a(String name, String data);
}
