package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;
import com.alrobex.gbwatsversionv15.GBActivity.ShakerActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens ShakerActivity from host. Null or any other string passed in behaves the same.
 */
public final class ShakerNavigator implements OnInterBgClosedInterface {
  public final OldActivity host;

  public ShakerNavigator(OldActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host, ShakerActivity.class);
    // Zero enter and exit ids ask for no animation.
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
