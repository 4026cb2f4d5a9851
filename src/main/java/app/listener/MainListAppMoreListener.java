package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.ListAppMoreActivity;
import com.alrobex.gbwatsversionv15.GBActivity.MainActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens ListAppMoreActivity from the owner MainActivity; the no-animation call comes
 * before startActivity, and MainActivity stays open underneath.
 */
public final class MainListAppMoreListener implements OnInterBgClosedInterface {
    public final MainActivity owner;

    @Override
    public final void setonBgClosedListener(String string) {
        Intent intent = new Intent(owner, ListAppMoreActivity.class);
        owner.overridePendingTransition(0, 0);
        owner.startActivity(intent);
    }

    public MainListAppMoreListener(MainActivity owner) {
        this.owner = owner;
    }
}
