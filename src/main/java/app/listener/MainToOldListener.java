/*
 * Starts OldActivity from MainActivity when the callback fires, leaving MainActivity open
 * underneath and ignoring the string argument.
 */
package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.MainActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class MainToOldListener implements OnInterBgClosedInterface {
    public final MainActivity activity;

    @Override
    public final void setonBgClosedListener(String string) {
        Intent intent = new Intent(activity, OldActivity.class);
        // The no-animation override is set here before startActivity, not after it.
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
    }

    public MainToOldListener(MainActivity activity) {
        this.activity = activity;
    }
}
