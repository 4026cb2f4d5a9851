/*
 * Finishes FancyStyleActivity when the OnInterBgClosedInterface callback fires; the string
 * argument is not read.
 */
package app.listener;


import com.alrobex.gbwatsversionv15.GBActivity.FancyStyleActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class FancyStyleCloseListener implements OnInterBgClosedInterface {
    public final FancyStyleActivity activity;

    @Override
    public final void setonBgClosedListener(String string) {
        activity.finish();
        // Called after finish so the activity closes without a transition animation.
        activity.overridePendingTransition(0, 0);
    }

    public FancyStyleCloseListener(FancyStyleActivity activity) {
        this.activity = activity;
    }
}
