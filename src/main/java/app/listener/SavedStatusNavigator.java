/*
 * Moves from GbStatusSaverActivity to SavedStatusActivity through the OnInterBgClosedInterface
 * callback. It builds an explicit intent against the stored host, passes 0, 0 to
 * overridePendingTransition, then starts the screen.
 */
package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity;
import com.alrobex.gbwatsversionv15.GBActivity.SavedStatusActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens SavedStatusActivity from host. The value argument does not affect where it goes.
 */
public final class SavedStatusNavigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity host;

  public SavedStatusNavigator(GbStatusSaverActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    // The host is the package context that the intent resolves against.
    Intent intent = new Intent(host, SavedStatusActivity.class);
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
