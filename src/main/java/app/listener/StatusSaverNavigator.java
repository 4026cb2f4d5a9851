/*
 * Turns the OnInterBgClosedInterface callback into opening GbStatusSaverActivity from the stored
 * OldActivity. It uses an explicit intent, requests no transition animation, then calls
 * startActivity.
 */
package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens GbStatusSaverActivity from host. The string passed to the callback is ignored.
 */
public final class StatusSaverNavigator implements OnInterBgClosedInterface {
  public final OldActivity host;

  public StatusSaverNavigator(OldActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    // Every call builds a new intent and starts another screen.
    Intent intent = new Intent(host, GbStatusSaverActivity.class);
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
