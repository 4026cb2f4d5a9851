/*
 * Click handler for the preview dialog that only dismisses the stored AlertDialog. The view
 * argument goes unused.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissPreviewDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissPreviewDialogListener(AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
