package app.listener;

import android.app.Activity;

import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatusActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Closes the activity when the callback fires; calling overridePendingTransition(0, 0) right after
 * finish suppresses the exit animation.
 */
public final class WhatsStatusCloseListener implements OnInterBgClosedInterface {
    public final WhatsStatusActivity activity;

    @Override
    public final void setonBgClosedListener(String string) {
        Activity activity = this.activity;
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    public WhatsStatusCloseListener(WhatsStatusActivity activity) {
        this.activity = activity;
    }
}
