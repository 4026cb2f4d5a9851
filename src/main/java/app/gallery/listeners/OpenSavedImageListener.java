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
        // The entry is read from dataOfList when the callback fires, not when the listener is
        // built.
        // ".mp4" or ".3gp" anywhere in the path selects the video preview, e.g. "x.3gp.png".
        // Everything else goes to the image preview.
        if (!owner.dataOfList.get(position).contains(".mp4") && !owner.dataOfList.get(position).contains(".3gp")) {
            owner.context.startActivity(new Intent(owner.context, ImagePriviewActivity.class).putExtra("pathoffiles", owner.dataOfList.get(position)).putExtra("id", 2));
        } else {
            owner.context.startActivity(new Intent(owner.context, VideoPriviewActivity.class).putExtra("pathoffiles", owner.dataOfList.get(position)).putExtra("id", 2));
        }
    }

    public OpenSavedImageListener(ImageFragment.SavedAdapter owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }
}
