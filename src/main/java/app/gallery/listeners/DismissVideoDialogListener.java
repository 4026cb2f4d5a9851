/*
 * Click handler whose only effect is dismissing the stored AlertDialog, whatever view was clicked.
 */
package app.gallery.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissVideoDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissVideoDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
