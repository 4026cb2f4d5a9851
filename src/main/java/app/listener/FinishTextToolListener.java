/*
 * When the background callback fires, finishes the text tool activity and passes 0 for both
 * transition animations, so it closes without one. The string argument is ignored.
 */
package app.listener;

import com.alrobex.gbwatsversionv15.GBActivity.GbTextToolMainActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class FinishTextToolListener implements OnInterBgClosedInterface {
    public final GbTextToolMainActivity activity;

    @Override
    public final void setonBgClosedListener(String any) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    public FinishTextToolListener(GbTextToolMainActivity activity) {
        super();
        this.activity = activity;
    }
}
