package app.gallery.listeners;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.ImagePriviewActivity;
import com.alrobex.gbwatsversionv15.GBActivity.VideoPriviewActivity;
import com.alrobex.gbwatsversionv15.GBFragment.ImageFragment;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens the saved entry at position in the image or the video preview with id 2. Which one opens
 * depends only on the path.
 */
public final class OpenSavedImageListener implements OnInterBgClosedInterface {
    public final ImageFragment.SavedAdapter owner;
    public final int position;

    @Override
    public final void setonBgClosedListener(String any) {
        ImageFragment.SavedAdapter listener = owner;
        // The entry is read from dataOfList when the callback fires, not when the listener is
        // built.
        int pos = position;
        // ".mp4" or ".3gp" anywhere in the path selects the video preview, e.g. "x.3gp.png".
        // Everything else goes to the image preview.
        if (!listener.dataOfList.get(pos).contains(".mp4") && !listener.dataOfList.get(pos).contains(".3gp")) {
            listener.context.startActivity(((new Intent(listener.context, ImagePriviewActivity.class)).putExtra("pathoffiles", listener.dataOfList.get(pos))).putExtra("id", 2));
        } else {
            listener.context.startActivity(((new Intent(listener.context, VideoPriviewActivity.class)).putExtra("pathoffiles", listener.dataOfList.get(pos))).putExtra("id", 2));
        }
    }

    public OpenSavedImageListener(ImageFragment.SavedAdapter owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }
}
