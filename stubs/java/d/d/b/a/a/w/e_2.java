// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.w;

/** Holds two native ad listener kinds (shrunk names). */
public interface e_2 {

    interface a {
    }

    interface b_2 {
    }
}
