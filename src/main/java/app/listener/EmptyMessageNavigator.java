package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbEmptyMessageActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity$2;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens GbEmptyMessageActivity from host.this$0. Whatever string is passed in has no effect on the
 * result.
 */
public final class EmptyMessageNavigator implements OnInterBgClosedInterface {
  public final OldActivity$2 host;

  public EmptyMessageNavigator(OldActivity$2 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, GbEmptyMessageActivity.class);
    // Zero ids ask for no enter or exit animation on this screen change.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
