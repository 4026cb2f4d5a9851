// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a;

/** An ad request (shrunk name), built from its builder a. */
public class f_2 {

    public f_2(a builder) {
    }

    public static class a {
    }
}
