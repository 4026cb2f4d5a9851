package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity$2;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatus11Activity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens WhatsStatus11Activity from host.this$0 with the platform's default transition, since no
 * override is set.
 */
public final class WhatsStatusSecondNavigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity$2 host;

  public WhatsStatusSecondNavigator(GbStatusSaverActivity$2 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, WhatsStatus11Activity.class);
    host.this$0.startActivity(intent);
  }
}
