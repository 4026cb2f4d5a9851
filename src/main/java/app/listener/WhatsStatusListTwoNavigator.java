package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatusActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens WhatsStatusActivity from host. It behaves like the other WhatsStatusActivity
 * navigators.
 */
public final class WhatsStatusListTwoNavigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity host;

  public WhatsStatusListTwoNavigator(GbStatusSaverActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host, WhatsStatusActivity.class);
    // Zero ids request no animation for this launch.
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
