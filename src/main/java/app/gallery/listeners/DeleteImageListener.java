/*
 * Confirms a delete from the dialog for an image list entry. It closes the dialog, then passes the
 * entry at position, read at click time, and the position itself to the adapter's deletefile.
 */
package app.gallery.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrobex.gbwatsversionv15.GBFragment.ImageFragment;

public final class DeleteImageListener implements View.OnClickListener {
    public final ImageFragment.SavedAdapter owner;
    public final AlertDialog dialog;
    public final int position;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        owner.deletefile(owner.context, owner.dataOfList.get(position), position);
    }

    public DeleteImageListener(ImageFragment.SavedAdapter owner, AlertDialog dialog, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }
}
