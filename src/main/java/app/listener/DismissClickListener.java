package app.listener;

import android.view.View;

/**
 * Only dismisses the dialog it was built with; the clicked view is ignored.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final c.b.c.h_2 dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(c.b.c.h_2 dialog) {
        this.dialog = dialog;
    }
}
