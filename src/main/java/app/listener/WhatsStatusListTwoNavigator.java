package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity$4;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatusActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens WhatsStatusActivity from host.this$0. It behaves like the other WhatsStatusActivity
 * navigators; only the host type differs.
 */
public final class WhatsStatusListTwoNavigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity$4 host;

  public WhatsStatusListTwoNavigator(GbStatusSaverActivity$4 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, WhatsStatusActivity.class);
    // Zero ids request no animation for this launch.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
