package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.OldActivity$7;
import com.alrobex.gbwatsversionv15.GBActivity.ShakerActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens ShakerActivity from host.this$0. Null or any other string passed in behaves the same.
 */
public final class ShakerNavigator implements OnInterBgClosedInterface {
  public final OldActivity$7 host;

  public ShakerNavigator(OldActivity$7 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, ShakerActivity.class);
    // Zero enter and exit ids ask for no animation.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
