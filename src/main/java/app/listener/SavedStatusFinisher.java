/*
 * Finishes the stored SavedStatusActivity on the OnInterBgClosedInterface callback, passing 0, 0
 * to suppress the exit animation, and ignores the string.
 */
package app.listener;

import com.alrobex.gbwatsversionv15.GBActivity.SavedStatusActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class SavedStatusFinisher implements OnInterBgClosedInterface {
  public final SavedStatusActivity host;

  public SavedStatusFinisher(SavedStatusActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    host.finish();
    host.overridePendingTransition(0, 0);
  }
}
