/*
 * Closes the stored OldActivity when the OnInterBgClosedInterface callback fires and suppresses
 * the closing animation; the string argument is ignored.
 */
package app.listener;

import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class OldActivityFinisher implements OnInterBgClosedInterface {
  public final OldActivity host;

  public OldActivityFinisher(OldActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    host.finish();
    // Comes after finish so the override covers this close.
    host.overridePendingTransition(0, 0);
  }
}
