package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbTextToolMainActivity$3;
import com.alrobex.gbwatsversionv15.GBActivity.TextRepeater;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens TextRepeater from host.this$0. The value argument is ignored, so every call has the same
 * effect.
 */
public final class TextRepeaterNavigator implements OnInterBgClosedInterface {
  public final GbTextToolMainActivity$3 host;

  public TextRepeaterNavigator(GbTextToolMainActivity$3 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, TextRepeater.class);
    // Zero enter and exit ids request that no animation run.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
