/*
 * When the background callback fires, finishes the video preview activity. Passing 0 for both
 * enter and exit animations closes it with no transition. The string argument is ignored.
 */
package app.listener;

import com.alrobex.gbwatsversionv15.GBActivity.VideoPriviewActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class FinishVideoPreviewListener implements OnInterBgClosedInterface {
    public final VideoPriviewActivity activity;

    @Override
    public final void setonBgClosedListener(String any) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    public FinishVideoPreviewListener(VideoPriviewActivity activity) {
        super();
        this.activity = activity;
    }
}
