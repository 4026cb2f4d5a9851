package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity$1;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatus11Activity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens WhatsStatus11Activity from host.this$0. No override is set, so the default transition
 * animation plays.
 */
public final class WhatsStatusFirstNavigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity$1 host;

  public WhatsStatusFirstNavigator(GbStatusSaverActivity$1 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, WhatsStatus11Activity.class);
    host.this$0.startActivity(intent);
  }
}
