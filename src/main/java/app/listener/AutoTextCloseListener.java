/*
 * Finishes AutoTextActivity when the OnInterBgClosedInterface callback fires, ignoring the string
 * argument.
 */
package app.listener;


import com.alrobex.gbwatsversionv15.GBActivity.AutoTextActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class AutoTextCloseListener implements OnInterBgClosedInterface {
    public final AutoTextActivity activity;

    @Override
    public final void setonBgClosedListener(String string) {
        activity.finish();
        // Passing 0, 0 after finish replaces the exit transition with no animation.
        activity.overridePendingTransition(0, 0);
    }

    public AutoTextCloseListener(AutoTextActivity activity) {
        this.activity = activity;
    }
}
