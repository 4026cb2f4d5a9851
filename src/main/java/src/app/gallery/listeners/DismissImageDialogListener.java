package app.gallery.listeners;

import android.view.View;

import c.b.c.h_2;

/**
 * Click handler that only dismisses the dialog it was built with.
 */
public final class DismissImageDialogListener implements View.OnClickListener {
    public final h_2 dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissImageDialogListener(h_2 dialog) {
        super();
        this.dialog = dialog;
    }
}
