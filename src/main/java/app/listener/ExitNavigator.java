/*
 * Opens GbExitActivity from a GbStartActivity when the OnInterBgClosedInterface callback fires,
 * and never reads the string argument.
 */
package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbExitActivity;
import com.alrobex.gbwatsversionv15.GBActivity.GbStartActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class ExitNavigator implements OnInterBgClosedInterface {
  public final GbStartActivity host;

  public ExitNavigator(GbStartActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    host.startActivity(new Intent(host, GbExitActivity.class));
    // Follows startActivity so that the 0, 0 override, which means no animation, applies to this
    // launch.
    host.overridePendingTransition(0, 0);
  }
}
