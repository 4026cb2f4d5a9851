package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.LetsStartActivity$1;
import com.alrobex.gbwatsversionv15.GBActivity.MainActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Starts MainActivity from the owner's outer LetsStartActivity; that activity is not finished, and
 * the string argument is ignored.
 */
public final class LetsStartMainListener implements OnInterBgClosedInterface {
    public final LetsStartActivity$1 owner;

    @Override
    public final void setonBgClosedListener(String string) {
        LetsStartActivity$1 owner = this.owner;
        owner.this$0.startActivity(new Intent(owner.this$0, MainActivity.class));
    }

    public LetsStartMainListener(LetsStartActivity$1 owner) {
        this.owner = owner;
    }
}
