package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.LetsStartActivity;
import com.alrobex.gbwatsversionv15.GBActivity.MainActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Starts MainActivity from the owner LetsStartActivity; that activity is not finished, and
 * the string argument is ignored.
 */
public final class LetsStartMainListener implements OnInterBgClosedInterface {
    public final LetsStartActivity owner;

    @Override
    public final void setonBgClosedListener(String string) {
        owner.startActivity(new Intent(owner, MainActivity.class));
    }

    public LetsStartMainListener(LetsStartActivity owner) {
        this.owner = owner;
    }
}
