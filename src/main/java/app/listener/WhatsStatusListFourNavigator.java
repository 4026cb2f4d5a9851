package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatusActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens WhatsStatusActivity from host. It works like the other WhatsStatusActivity
 * navigators.
 */
public final class WhatsStatusListFourNavigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity host;

  public WhatsStatusListFourNavigator(GbStatusSaverActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host, WhatsStatusActivity.class);
    // Zero ids ask for no enter or exit animation.
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
