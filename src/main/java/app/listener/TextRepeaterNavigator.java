package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbTextToolMainActivity;
import com.alrobex.gbwatsversionv15.GBActivity.TextRepeater;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens TextRepeater from host. The value argument is ignored, so every call has the same
 * effect.
 */
public final class TextRepeaterNavigator implements OnInterBgClosedInterface {
  public final GbTextToolMainActivity host;

  public TextRepeaterNavigator(GbTextToolMainActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host, TextRepeater.class);
    // Zero enter and exit ids request that no animation run.
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
