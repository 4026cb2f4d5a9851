package app.listener;

import android.view.View;

import c.b.c.h_2;

/**
 * Click handler that only dismisses the dialog it was built with.
 */
public final class DismissPreviewDialogListener implements View.OnClickListener {
    public final h_2 dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissPreviewDialogListener(h_2 dialog) {
        super();
        this.dialog = dialog;
    }
}
