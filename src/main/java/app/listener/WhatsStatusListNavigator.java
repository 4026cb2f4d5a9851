package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity$4;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatusActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens WhatsStatusActivity from host.this$0. It goes to the same target as the other
 * WhatsStatusActivity navigators, but from a different host type.
 */
public final class WhatsStatusListNavigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity$4 host;

  public WhatsStatusListNavigator(GbStatusSaverActivity$4 host) {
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
