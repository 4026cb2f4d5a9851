// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a;

/** Why a load failed (shrunk name); every load here fails. */
public class m {
    private final String message;

    public m(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
