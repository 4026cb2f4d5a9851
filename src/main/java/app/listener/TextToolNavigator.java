package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbTextToolMainActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity$4;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens GbTextToolMainActivity from host.this$0. The value argument has no effect.
 */
public final class TextToolNavigator implements OnInterBgClosedInterface {
  public final OldActivity$4 host;

  public TextToolNavigator(OldActivity$4 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, GbTextToolMainActivity.class);
    // Zero enter and exit ids request that no animation run.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
