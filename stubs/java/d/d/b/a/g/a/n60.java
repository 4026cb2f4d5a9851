// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.d.b.a.a.c0.k;
import d.d.b.a.a.c0.q;
import d.d.b.a.a.c0.t;
import d.d.b.a.a.m;

/**
 * The mediation listener behind t, k and q (shrunk name): one method per adapter event, and a for
 * the listener it reports closes and app events to. None is ever made.
 */
public abstract class n60 implements t, k, q {
    public Remote a;

    public abstract void a(AbstractAdViewAdapter adapter);

    public abstract void b(AbstractAdViewAdapter adapter);

    public abstract void c(AbstractAdViewAdapter adapter);

    public abstract void d(AbstractAdViewAdapter adapter, m error);

    public abstract void f(AbstractAdViewAdapter adapter, m error);

    public abstract void g(AbstractAdViewAdapter adapter, m error);

    public abstract void h(AbstractAdViewAdapter adapter);

    public abstract void j(AbstractAdViewAdapter adapter);

    public abstract void k(AbstractAdViewAdapter adapter);

    public abstract void m(AbstractAdViewAdapter adapter);

    public abstract void n(AbstractAdViewAdapter adapter);

    public abstract void o(AbstractAdViewAdapter adapter);

    public interface Remote {
        void c();

        void C2(String name, String data);
    }
}
