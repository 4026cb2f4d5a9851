package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.CaptionActivity;
import com.alrobex.gbwatsversionv15.GBActivity.GbTextToolMainActivity$4;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Starts CaptionActivity from the owner's outer activity when the background callback fires. The
 * string argument is ignored.
 */
public final class OpenCaptionListener implements OnInterBgClosedInterface {
    public final GbTextToolMainActivity$4 owner;

    @Override
    public final void setonBgClosedListener(String any) {
        GbTextToolMainActivity$4 listener = this.owner;
        Intent loIntent = new Intent(listener.this$0, CaptionActivity.class);
        // Zero resource ids request no transition animation.
        listener.this$0.overridePendingTransition(0, 0);
        listener.this$0.startActivity(loIntent);
    }

    public OpenCaptionListener(GbTextToolMainActivity$4 owner) {
        super();
        this.owner = owner;
    }
}
