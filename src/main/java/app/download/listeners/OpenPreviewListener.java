package app.download.listeners;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.ImagePriviewActivity;
import com.alrobex.gbwatsversionv15.GBActivity.VideoPriviewActivity;
import com.alrobex.gbwatsversionv15.GBAdapter.DownloadAdapter;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens the list entry at position in the image or the video preview, passing its path, id 1 and
 * the checker flag.
 */
public final class OpenPreviewListener implements OnInterBgClosedInterface {
    public final DownloadAdapter owner;
    public final int position;
    public final Boolean checker;

    @Override
    public final void setonBgClosedListener(String any) {
        // The entry is read from the list when the callback fires, so a list change in between
        // shifts which item opens.
        // A path counts as video if ".mp4" or ".3gp" appears anywhere in it, not only at the end,
        // e.g. "a.mp4.jpg". Every other path goes to the image preview.
        if (!owner.list.get(position).contains(".mp4") && !owner.list.get(position).contains(".3gp")) {
            owner.context.startActivity(new Intent(owner.context, ImagePriviewActivity.class).putExtra("pathoffiles", owner.list.get(position)).putExtra("id", 1).putExtra("bchecker", checker));
        } else {
            owner.context.startActivity(new Intent(owner.context, VideoPriviewActivity.class).putExtra("pathoffiles", owner.list.get(position)).putExtra("id", 1).putExtra("bchecker", checker));
        }
    }

    public OpenPreviewListener(DownloadAdapter owner, int pos, Boolean chk) {
        super();
        this.owner = owner;
        this.position = pos;
        this.checker = chk;
    }
}
