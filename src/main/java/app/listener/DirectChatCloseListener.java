/*
 * Finishes GbDirectchatActivity when the OnInterBgClosedInterface callback fires; the string
 * argument plays no part.
 */
package app.listener;


import com.alrobex.gbwatsversionv15.GBActivity.GbDirectchatActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class DirectChatCloseListener implements OnInterBgClosedInterface {
    public final GbDirectchatActivity activity;

    @Override
    public final void setonBgClosedListener(String string) {
        activity.finish();
        // Zero animations after finish close the screen without a transition.
        activity.overridePendingTransition(0, 0);
    }

    public DirectChatCloseListener(GbDirectchatActivity activity) {
        this.activity = activity;
    }
}
