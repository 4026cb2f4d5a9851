package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.MainActivity$1;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens OldActivity from the owner's outer MainActivity; the no-animation call comes before
 * startActivity, and MainActivity stays open.
 */
public final class MainStatusToOldListener implements OnInterBgClosedInterface {
    public final MainActivity$1 owner;

    @Override
    public final void setonBgClosedListener(String string) {
        MainActivity$1 owner = this.owner;
        Intent intent = new Intent(owner.this$0, OldActivity.class);
        owner.this$0.overridePendingTransition(0, 0);
        owner.this$0.startActivity(intent);
    }

    public MainStatusToOldListener(MainActivity$1 owner) {
        this.owner = owner;
    }
}
