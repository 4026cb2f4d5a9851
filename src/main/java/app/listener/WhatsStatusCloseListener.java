/*
 * Finishes WhatsStatusActivity when the OnInterBgClosedInterface callback fires; the string
 * argument is never read.
 */
package app.listener;


import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatusActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class WhatsStatusCloseListener implements OnInterBgClosedInterface {
    public final WhatsStatusActivity activity;

    @Override
    public final void setonBgClosedListener(String string) {
        activity.finish();
        // Zero enter and exit animations after finish close the screen without a transition.
        activity.overridePendingTransition(0, 0);
    }

    public WhatsStatusCloseListener(WhatsStatusActivity activity) {
        this.activity = activity;
    }
}
