/*
 * Opens a preview for a status item, choosing VideoPriviewActivity or ImagePriviewActivity from
 * the item's URI. Either screen receives the URI string, the title, a fixed id of 1 and the
 * bChecker flag, and the owner activity stays open.
 */
package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.ImagePriviewActivity;
import com.alrobex.gbwatsversionv15.GBActivity.VideoPriviewActivity;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatus11Activity;
import com.alrobex.gbwatsversionv15.ModelData.ModelStatusSaver;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class VideoOrImagePreviewListener implements OnInterBgClosedInterface {
    public final WhatsStatus11Activity owner;
    public final ModelStatusSaver statusSaver;
    public final Boolean bChecker;

    @Override
    public final void setonBgClosedListener(String string) {
        Intent intent;
        // A plain substring test on the whole URI string: ".../clip.mp4" or ".../clip.3gp" picks
        // the video screen, while ".../photo.jpg" or a URI with neither text picks the image
        // screen.
        if (!statusSaver.getUri().toString().contains(".mp4") && !statusSaver.getUri().toString().contains(".3gp")) {
            intent = new Intent(owner, ImagePriviewActivity.class);
        } else {
            intent = new Intent(owner, VideoPriviewActivity.class);
        }
        // getUri is called again here, so the URI extra comes from the same item that chose the
        // screen.
        owner.startActivity(intent.putExtra("uri", statusSaver.getUri().toString()).putExtra("name", statusSaver.getTitle())
                .putExtra("id", 1).putExtra("bchecker", bChecker));
    }

    public VideoOrImagePreviewListener(WhatsStatus11Activity owner, ModelStatusSaver statusSaver, Boolean bChecker) {
        this.owner = owner;
        this.statusSaver = statusSaver;
        this.bChecker = bChecker;
    }
}
