// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.e;

/** Wraps an object; n0 unwraps it (shrunk name). */
public final class b_2 implements a {
    private final Object wrapped;

    public b_2(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object n0(a wrapper) {
        return ((b_2) wrapper).wrapped;
    }
}
