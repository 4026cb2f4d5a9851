package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity$5;
import com.alrobex.gbwatsversionv15.GBActivity.SavedStatusActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens SavedStatusActivity from host.this$0. The value argument does not affect where it goes.
 */
public final class SavedStatusNavigator implements OnInterBgClosedInterface {
  public final GbStatusSaverActivity$5 host;

  public SavedStatusNavigator(GbStatusSaverActivity$5 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, SavedStatusActivity.class);
    // Both ids are zero, requesting that the change run without animation.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
