/*
 * Finishes the stored GbStatusSaverActivity on the OnInterBgClosedInterface callback, then passes
 * 0, 0 so the close has no animation. The string is unused.
 */
package app.listener;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class StatusSaverFinisher implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity host;

  public StatusSaverFinisher(GbStatusSaverActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    host.finish();
    host.overridePendingTransition(0, 0);
  }
}
