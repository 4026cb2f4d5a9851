package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity$7;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatusActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens WhatsStatusActivity from host.this$0. It works like the other WhatsStatusActivity
 * navigators, with a different host type.
 */
public final class WhatsStatusListFourNavigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity$7 host;

  public WhatsStatusListFourNavigator(GbStatusSaverActivity$7 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, WhatsStatusActivity.class);
    // Zero ids ask for no enter or exit animation.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
