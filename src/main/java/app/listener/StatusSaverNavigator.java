package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity$5;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens GbStatusSaverActivity from host.this$0. The string passed to the callback is ignored.
 */
public final class StatusSaverNavigator implements OnInterBgClosedInterface {
  public final OldActivity$5 host;

  public StatusSaverNavigator(OldActivity$5 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, GbStatusSaverActivity.class);
    // Zero ids ask for the screen change to happen without animation.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
