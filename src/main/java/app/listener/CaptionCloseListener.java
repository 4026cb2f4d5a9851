/*
 * Closes CaptionActivity when the callback fires; the string argument is not used.
 */
package app.listener;


import com.alrobex.gbwatsversionv15.GBActivity.CaptionActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class CaptionCloseListener implements OnInterBgClosedInterface {
    public final CaptionActivity activity;

    @Override
    public final void setonBgClosedListener(String string) {
        activity.finish();
        // Called after finish so the activity leaves with no transition animation.
        activity.overridePendingTransition(0, 0);
    }

    public CaptionCloseListener(CaptionActivity activity) {
        this.activity = activity;
    }
}
