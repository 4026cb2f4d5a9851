package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStartActivity;
import com.alrobex.gbwatsversionv15.GBActivity.LetsStartActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens LetsStartActivity from host. The value argument is never read, so null or any
 * string gives the same result.
 */
public final class LetsStartNavigator implements OnInterBgClosedInterface {
  public final GbStartActivity host;

  public LetsStartNavigator(GbStartActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host, LetsStartActivity.class);
    // Both ids are zero, which asks for no transition animation.
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
