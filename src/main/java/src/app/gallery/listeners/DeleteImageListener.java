package app.gallery.listeners;

import android.view.View;

import c.b.c.h_2;

import com.alrobex.gbwatsversionv15.GBFragment.ImageFragment$SavedAdapter$3;

/**
 * Confirm handler for deleting a saved image. It closes the dialog, then hands the entry's path
 * and index to deletefile.
 */
public final class DeleteImageListener implements View.OnClickListener {
    public final ImageFragment$SavedAdapter$3 owner;
    public final h_2 dialog;
    public final int position;

    @Override
    public final void onClick(View view) {
        ImageFragment$SavedAdapter$3 listener = this.owner;
        h_2 dl = this.dialog;
        int pos = this.position;
        dl.dismiss();
        // The path is fetched by position at click time, so it and the index passed alongside
        // always refer to the same list slot.
        listener.this$1.deletefile(listener.this$1.this$0.getActivity(), listener.this$1.dataOfList.get(pos), pos);
    }

    public DeleteImageListener(ImageFragment$SavedAdapter$3 owner, h_2 dialog, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }
}
