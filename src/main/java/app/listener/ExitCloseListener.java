/*
 * Finishes GbExitActivity when the callback fires, without using the string argument.
 */
package app.listener;


import com.alrobex.gbwatsversionv15.GBActivity.GbExitActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class ExitCloseListener implements OnInterBgClosedInterface {
    public final GbExitActivity activity;

    @Override
    public final void setonBgClosedListener(String string) {
        activity.finish();
        // Zero enter and exit animations make the exit screen close without a transition.
        activity.overridePendingTransition(0, 0);
    }

    public ExitCloseListener(GbExitActivity activity) {
        this.activity = activity;
    }
}
