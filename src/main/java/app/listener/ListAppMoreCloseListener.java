/*
 * Finishes ListAppMoreActivity when the OnInterBgClosedInterface callback fires; the string
 * argument is never read.
 */
package app.listener;


import com.alrobex.gbwatsversionv15.GBActivity.ListAppMoreActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class ListAppMoreCloseListener implements OnInterBgClosedInterface {
    public final ListAppMoreActivity activity;

    @Override
    public final void setonBgClosedListener(String string) {
        activity.finish();
        // Zero enter and exit animations after finish close the list without a transition.
        activity.overridePendingTransition(0, 0);
    }

    public ListAppMoreCloseListener(ListAppMoreActivity activity) {
        this.activity = activity;
    }
}
