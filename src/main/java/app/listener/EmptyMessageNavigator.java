package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbEmptyMessageActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens GbEmptyMessageActivity from host. Whatever string is passed in has no effect on the
 * result.
 */
public final class EmptyMessageNavigator implements OnInterBgClosedInterface {
  public final OldActivity host;

  public EmptyMessageNavigator(OldActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host, GbEmptyMessageActivity.class);
    // Zero ids ask for no enter or exit animation on this screen change.
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
