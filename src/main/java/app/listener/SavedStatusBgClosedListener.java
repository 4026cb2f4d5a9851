package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.SavedStatusActivity;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatus11Activity$2;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens SavedStatusActivity from the owner's outer activity when the callback fires; the string
 * argument is ignored and nothing is finished.
 */
public final class SavedStatusBgClosedListener implements OnInterBgClosedInterface {
    public final WhatsStatus11Activity$2 owner;

    @Override
    public final void setonBgClosedListener(String string) {
        WhatsStatus11Activity$2 owner = this.owner;
        Intent intent = new Intent(owner.this$0, SavedStatusActivity.class);
        owner.this$0.overridePendingTransition(0, 0);
        owner.this$0.startActivity(intent);
    }

    public SavedStatusBgClosedListener(WhatsStatus11Activity$2 owner) {
        this.owner = owner;
    }
}
