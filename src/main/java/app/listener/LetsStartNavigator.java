package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStartActivity$1;
import com.alrobex.gbwatsversionv15.GBActivity.LetsStartActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens LetsStartActivity from host.this$0. The value argument is never read, so null or any
 * string gives the same result.
 */
public final class LetsStartNavigator implements OnInterBgClosedInterface {
  public final GbStartActivity$1 host;

  public LetsStartNavigator(GbStartActivity$1 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, LetsStartActivity.class);
    // Both ids are zero, which asks for no transition animation.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
