// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

import d.d.b.a.a.d0.b_2;
import d.d.b.a.a.w.g_2;

import java.util.List;

/**
 * The SDK's own native ad of the older format (shrunk name): a reads its text assets, b holds its
 * images, c its icon, d_4 its video controller. None is ever made.
 */
public class gz implements g_2 {
    public Remote a;
    public List<?> b;
    public b_2.Image c;
    public Video d_4;

    public interface Remote {
        String b();

        String e();

        String i();

        String h();

        double j();

        String l();

        String k();

        d.d.b.a.e.a D();

        Object o();
    }

    public interface Video {
        void b(Object controller);
    }
}
