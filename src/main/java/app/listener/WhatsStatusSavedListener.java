package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.SavedStatusActivity;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatusActivity$1;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens SavedStatusActivity from the owner's outer activity when the callback fires; the string
 * argument is ignored and nothing is finished.
 */
public final class WhatsStatusSavedListener implements OnInterBgClosedInterface {
    public final WhatsStatusActivity$1 owner;

    @Override
    public final void setonBgClosedListener(String string) {
        WhatsStatusActivity$1 owner = this.owner;
        Intent intent = new Intent(owner.this$0, SavedStatusActivity.class);
        owner.this$0.overridePendingTransition(0, 0);
        owner.this$0.startActivity(intent);
    }

    public WhatsStatusSavedListener(WhatsStatusActivity$1 owner) {
        this.owner = owner;
    }
}
