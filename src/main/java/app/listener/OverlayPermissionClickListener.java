package app.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;

/**
 * Handles a click inside the dialog. When "draw over other apps" is not yet allowed, it sends the
 * user to the system screen where it can be granted.
 */
public final class OverlayPermissionClickListener implements View.OnClickListener {
  public final OldActivity owner;

  public final AlertDialog dialog;

  public OverlayPermissionClickListener(OldActivity owner, AlertDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Dismissed first, so the dialog closes even when the permission is already granted and
    // nothing else happens.
    dialog.dismiss();
    // Open the system screen to grant "draw over other apps" if not yet allowed
    if (!Settings.canDrawOverlays(owner)) {
      Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
          Uri.parse("package:" + owner.getPackageName()));
      // The result returns to owner's onActivityResult under request code 1234, and that
      // handler must test the same number.
      owner.startActivityForResult(intent, 1234);
    }
  }
}
