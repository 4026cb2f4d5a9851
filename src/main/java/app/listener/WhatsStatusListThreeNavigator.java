package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity$6;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatusActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens WhatsStatusActivity from host.this$0. It shares its target with the other
 * WhatsStatusActivity navigators; only the host type differs.
 */
public final class WhatsStatusListThreeNavigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity$6 host;

  public WhatsStatusListThreeNavigator(GbStatusSaverActivity$6 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, WhatsStatusActivity.class);
    // Zero ids request no transition animation.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
