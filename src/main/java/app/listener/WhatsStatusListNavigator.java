/*
 * Uses the OnInterBgClosedInterface callback to open WhatsStatusActivity from the stored
 * GbStatusSaverActivity. It builds an explicit intent, passes 0, 0 to overridePendingTransition,
 * then calls startActivity, ignoring the string.
 */
package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatusActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens WhatsStatusActivity from host, for either app below Android 11.
 */
public final class WhatsStatusListNavigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity host;

  public WhatsStatusListNavigator(GbStatusSaverActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    // The intent carries no extras, so WhatsStatusActivity receives no data from here.
    Intent intent = new Intent(host, WhatsStatusActivity.class);
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
