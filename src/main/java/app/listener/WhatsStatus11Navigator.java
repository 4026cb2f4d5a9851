package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatus11Activity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens WhatsStatus11Activity from host, for either app once its folder is granted. No override
 * is set, so the default transition animation plays.
 */
public final class WhatsStatus11Navigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity host;

  public WhatsStatus11Navigator(GbStatusSaverActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host, WhatsStatus11Activity.class);
    host.startActivity(intent);
  }
}
