/*
 * Decides what follows the callback in MainActivity from the screen number in GbMyApplication's
 * apps data detail. Any value other than "0", compared ignoring case, finishes MainActivity; "0",
 * or missing, null or empty data, starts GbExitActivity and keeps MainActivity open.
 */
package app.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.alrobex.gbwatsversionv15.GBActivity.GbExitActivity;
import com.alrobex.gbwatsversionv15.GBActivity.MainActivity;
import com.alrobex.gbwatsversionv15.GbMyApplication;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class MainExitListener implements OnInterBgClosedInterface {
    public final MainActivity activity;

    @Override
    public final void setonBgClosedListener(String adview) {
        GbMyApplication myApplicationInstance = GbMyApplication.getMyApplicationInstance();
        Intent intent;
        // Any gap in the data (no detail object, or a null or empty screen number) leads to the
        // exit screen in the outer else.
        if (myApplicationInstance.getAppsDataDetail() != null
                && myApplicationInstance.getAppsDataDetail().getAppscreennumber() != null
                && !TextUtils.isEmpty(myApplicationInstance.getAppsDataDetail().getAppscreennumber())) {
            // For example "1" finishes the activity here, while "0" opens the exit screen.
            if (!myApplicationInstance.getAppsDataDetail().getAppscreennumber().equalsIgnoreCase("0")) {
                activity.finish();
            } else {
                intent = new Intent(activity, GbExitActivity.class);
                activity.startActivity(intent);
            }
        } else {
            intent = new Intent(activity, GbExitActivity.class);
            activity.startActivity(intent);
        }
        // Runs on every path, so either outcome happens without animation.
        activity.overridePendingTransition(0, 0);
    }

    public MainExitListener(MainActivity activity) {
        this.activity = activity;
    }
}
