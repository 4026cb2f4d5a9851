package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.CaptionActivity;
import com.alrobex.gbwatsversionv15.GBActivity.GbTextToolMainActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Starts CaptionActivity from the owner activity when the background callback fires. The
 * string argument is ignored.
 */
public final class OpenCaptionListener implements OnInterBgClosedInterface {
    public final GbTextToolMainActivity owner;

    @Override
    public final void setonBgClosedListener(String any) {
        Intent intent = new Intent(owner, CaptionActivity.class);
        // Zero resource ids request no transition animation.
        owner.overridePendingTransition(0, 0);
        owner.startActivity(intent);
    }

    public OpenCaptionListener(GbTextToolMainActivity owner) {
        super();
        this.owner = owner;
    }
}
