/*
 * Turns the OnInterBgClosedInterface callback into a jump to GbDirectchatActivity. It builds an
 * explicit intent from the stored OldActivity, passes 0, 0 to overridePendingTransition, then
 * starts the screen.
 */
package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbDirectchatActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens GbDirectchatActivity from host. The value argument is ignored.
 */
public final class DirectChatNavigator implements OnInterBgClosedInterface {
  /**
   * Serves as both the intent's context and the activity that launches it.
   */
  public final OldActivity host;

  public DirectChatNavigator(OldActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host, GbDirectchatActivity.class);
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
