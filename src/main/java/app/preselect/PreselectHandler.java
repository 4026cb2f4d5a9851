/*
 * Singleton c_2 callback whose a method only reads GbMyApplication.preSelectedWa into a local and
 * leaves the b_2 argument unused.
 */
package app.preselect;

import com.alrobex.gbwatsversionv15.GbMyApplication;

import d.d.b.a.a.z.b_2;
import d.d.b.a.a.z.c_2;

public final class PreselectHandler implements c_2 {

    public static final PreselectHandler INSTANCE;

    @Override
    public final void a(b_2 status) {
        String preSelectedWa = GbMyApplication.preSelectedWa;
    }

    static {
        // The one shared instance is created when the class is first initialized.
        INSTANCE = new PreselectHandler();
    }
}
