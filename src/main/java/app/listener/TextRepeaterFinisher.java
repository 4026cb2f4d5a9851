/*
 * Closes the stored TextRepeater screen when the OnInterBgClosedInterface callback fires and
 * suppresses the exit animation; the string goes unused.
 */
package app.listener;

import com.alrobex.gbwatsversionv15.GBActivity.TextRepeater;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class TextRepeaterFinisher implements OnInterBgClosedInterface {
  public final TextRepeater host;

  public TextRepeaterFinisher(TextRepeater host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    host.finish();
    host.overridePendingTransition(0, 0);
  }
}
