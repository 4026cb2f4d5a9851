/*
 * Closes a dialog on click and opens the system accessibility settings screen for a result when
 * AutoTextActivity.accessibilityPermission returns false for BasicAccessibilityService. The
 * activity and dialog are fixed at construction.
 */
package app.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alrobex.gbwatsversionv15.GBActivity.AutoTextActivity;
import com.alrobex.gbwatsversionv15.GBService.BasicAccessibilityService;

public final class AccessibilityDialogClickListener implements View.OnClickListener {
    public final AutoTextActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // When the check returns true, the click only closes the dialog and nothing is launched.
        if (!AutoTextActivity.accessibilityPermission(activity.getApplicationContext(), BasicAccessibilityService.class)) {
            // Request code 5000 is handed back to the activity's onActivityResult when the
            // settings screen returns.
            activity.startActivityForResult(new Intent("android.settings.ACCESSIBILITY_SETTINGS"), 5000);
        }
    }

    public AccessibilityDialogClickListener(AutoTextActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
