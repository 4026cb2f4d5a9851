/*
 * Finishes WhatsStatus11Activity when the OnInterBgClosedInterface callback fires; the string
 * argument is never read.
 */
package app.listener;


import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatus11Activity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class WhatsStatus11CloseListener implements OnInterBgClosedInterface {
    public final WhatsStatus11Activity activity;

    @Override
    public final void setonBgClosedListener(String string) {
        activity.finish();
        // Zero enter and exit animations after finish close the screen without a transition.
        activity.overridePendingTransition(0, 0);
    }

    public WhatsStatus11CloseListener(WhatsStatus11Activity activity) {
        this.activity = activity;
    }
}
