/*
 * Decides what follows the callback in LetsStartActivity from the screen number in
 * GbMyApplication's apps data detail. A value other than "1", compared ignoring case, finishes the
 * activity; "1", or missing, null or empty data, starts GbExitActivity and leaves
 * LetsStartActivity open.
 */
package app.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.alrobex.gbwatsversionv15.GBActivity.GbExitActivity;
import com.alrobex.gbwatsversionv15.GBActivity.LetsStartActivity;
import com.alrobex.gbwatsversionv15.GbMyApplication;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class LetsStartExitListener implements OnInterBgClosedInterface {
    public final LetsStartActivity activity;

    @Override
    public final void setonBgClosedListener(String string) {
        GbMyApplication myApplicationInstance = GbMyApplication.getMyApplicationInstance();
        Intent intent;
        // Any gap in the data (no detail object, or a null or empty screen number) takes the
        // exit-screen branch below.
        if (myApplicationInstance.getAppsDataDetail() != null
                && myApplicationInstance.getAppsDataDetail().getAppscreennumber() != null
                && !TextUtils.isEmpty(myApplicationInstance.getAppsDataDetail().getAppscreennumber())) {
            // For example "2" or "abc" finishes the activity here, while "1" opens the exit
            // screen.
            if (!myApplicationInstance.getAppsDataDetail().getAppscreennumber().equalsIgnoreCase("1")) {
                activity.finish();
            } else {
                intent = new Intent(activity, GbExitActivity.class);
                activity.startActivity(intent);
            }
        } else {
            intent = new Intent(activity, GbExitActivity.class);
            activity.startActivity(intent);
        }
        // Runs on every path, so both the finish and the started exit screen happen without
        // animation.
        activity.overridePendingTransition(0, 0);
    }

    public LetsStartExitListener(LetsStartActivity activity) {
        this.activity = activity;
    }
}
