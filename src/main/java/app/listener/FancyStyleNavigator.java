package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.FancyStyleActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity$3;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens FancyStyleActivity from host.this$0. The value argument is not read.
 */
public final class FancyStyleNavigator implements OnInterBgClosedInterface {
  public final OldActivity$3 host;

  public FancyStyleNavigator(OldActivity$3 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, FancyStyleActivity.class);
    // Both ids are zero, requesting that the change happen without animation.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
