/*
 * Turns the OnInterBgClosedInterface callback into opening FancyStyleActivity. It builds an
 * explicit intent against the stored OldActivity and asks for no animation before starting it.
 */
package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.FancyStyleActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens FancyStyleActivity from host. The value argument is not read.
 */
public final class FancyStyleNavigator implements OnInterBgClosedInterface {
  public final OldActivity host;

  public FancyStyleNavigator(OldActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    // Every call creates a fresh intent, so repeated calls start the screen again.
    Intent intent = new Intent(host, FancyStyleActivity.class);
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
