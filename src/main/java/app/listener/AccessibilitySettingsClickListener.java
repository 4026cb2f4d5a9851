/*
 * Handles a click by closing the dialog and, if AutoTextActivity.accessibilityPermission returns
 * false for BasicAccessibilityService, starting the accessibility settings screen for a result.
 * The activity and dialog cannot change after construction.
 */
package app.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alrobex.gbwatsversionv15.GBActivity.AutoTextActivity;
import com.alrobex.gbwatsversionv15.GBService.BasicAccessibilityService;

public final class AccessibilitySettingsClickListener implements View.OnClickListener {
    public final AutoTextActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The dialog is already dismissed at this point, so both outcomes leave it closed.
        if (!AutoTextActivity.accessibilityPermission(activity.getApplicationContext(), BasicAccessibilityService.class)) {
            // The result of this launch comes back to the activity's onActivityResult under
            // request code 5000.
            activity.startActivityForResult(new Intent("android.settings.ACCESSIBILITY_SETTINGS"), 5000);
        }
    }

    public AccessibilitySettingsClickListener(AutoTextActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
