package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity$4;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatus11Activity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens WhatsStatus11Activity from host.this$0. No animation override is set, so the default
 * transition applies.
 */
public final class WhatsStatusThirdNavigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity$4 host;

  public WhatsStatusThirdNavigator(GbStatusSaverActivity$4 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, WhatsStatus11Activity.class);
    host.this$0.startActivity(intent);
  }
}
