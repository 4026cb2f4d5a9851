package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.AutoTextActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity$6;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens AutoTextActivity from host.this$0. The value argument is never read.
 */
public final class AutoTextNavigator implements OnInterBgClosedInterface {
  public final OldActivity$6 host;

  public AutoTextNavigator(OldActivity$6 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, AutoTextActivity.class);
    // Both ids are zero, requesting no transition animation.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
