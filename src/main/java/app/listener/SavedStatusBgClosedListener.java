package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.SavedStatusActivity;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatus11Activity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens SavedStatusActivity from the owner activity when the callback fires; the string
 * argument is ignored and nothing is finished.
 */
public final class SavedStatusBgClosedListener implements OnInterBgClosedInterface {
    public final WhatsStatus11Activity owner;

    @Override
    public final void setonBgClosedListener(String string) {
        Intent intent = new Intent(owner, SavedStatusActivity.class);
        owner.overridePendingTransition(0, 0);
        owner.startActivity(intent);
    }

    public SavedStatusBgClosedListener(WhatsStatus11Activity owner) {
        this.owner = owner;
    }
}
