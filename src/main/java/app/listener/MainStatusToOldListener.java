package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.MainActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens OldActivity from the owner MainActivity; the no-animation call comes before
 * startActivity, and MainActivity stays open.
 */
public final class MainStatusToOldListener implements OnInterBgClosedInterface {
    public final MainActivity owner;

    @Override
    public final void setonBgClosedListener(String string) {
        Intent intent = new Intent(owner, OldActivity.class);
        owner.overridePendingTransition(0, 0);
        owner.startActivity(intent);
    }

    public MainStatusToOldListener(MainActivity owner) {
        this.owner = owner;
    }
}
