/*
 * Finishes ImagePriviewActivity when the OnInterBgClosedInterface callback fires; the string
 * argument is not read.
 */
package app.listener;


import com.alrobex.gbwatsversionv15.GBActivity.ImagePriviewActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class ImagePreviewCloseListener implements OnInterBgClosedInterface {
    public final ImagePriviewActivity activity;

    @Override
    public final void setonBgClosedListener(String string) {
        activity.finish();
        // Zero enter and exit animations after finish close the preview without a transition.
        activity.overridePendingTransition(0, 0);
    }

    public ImagePreviewCloseListener(ImagePriviewActivity activity) {
        this.activity = activity;
    }
}
