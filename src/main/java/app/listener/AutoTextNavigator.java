/*
 * Lets code that only holds an OnInterBgClosedInterface open AutoTextActivity over the stored
 * OldActivity with no transition animation. Each callback call starts one new screen.
 */
package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.AutoTextActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens AutoTextActivity from host. The value argument is never read.
 */
public final class AutoTextNavigator implements OnInterBgClosedInterface {
  public final OldActivity host;

  public AutoTextNavigator(OldActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    // The intent is explicit, so it can only resolve to AutoTextActivity.
    Intent intent = new Intent(host, AutoTextActivity.class);
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
