/*
 * Closes the stored ShakerActivity when the OnInterBgClosedInterface callback runs and asks for no
 * animation; the string is never read.
 */
package app.listener;

import com.alrobex.gbwatsversionv15.GBActivity.ShakerActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class ShakerFinisher implements OnInterBgClosedInterface {
  public final ShakerActivity host;

  public ShakerFinisher(ShakerActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    host.finish();
    host.overridePendingTransition(0, 0);
  }
}
