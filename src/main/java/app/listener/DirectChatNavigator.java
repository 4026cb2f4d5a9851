package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbDirectchatActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity$1;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens GbDirectchatActivity from host.this$0. The value argument is ignored.
 */
public final class DirectChatNavigator implements OnInterBgClosedInterface {
  public final OldActivity$1 host;

  public DirectChatNavigator(OldActivity$1 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, GbDirectchatActivity.class);
    // Zero enter and exit ids request that the screen change have no animation.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
