package app.gallery.listeners;

import android.view.View;

import c.b.c.h_2;

/**
 * Click handler that only dismisses the dialog it was built with.
 */
public final class DismissVideoDialogListener implements View.OnClickListener {
    public final h_2 dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissVideoDialogListener(h_2 dialog) {
        this.dialog = dialog;
    }
}
