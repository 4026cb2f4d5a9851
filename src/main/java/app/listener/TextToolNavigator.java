/*
 * Uses the OnInterBgClosedInterface callback to open GbTextToolMainActivity from the stored
 * OldActivity. It builds an explicit intent, requests a 0, 0 transition, then starts the screen.
 */
package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbTextToolMainActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens GbTextToolMainActivity from host. The value argument has no effect.
 */
public final class TextToolNavigator implements OnInterBgClosedInterface {
  public final OldActivity host;

  public TextToolNavigator(OldActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    // Every call starts a new screen, because each one builds a fresh intent.
    Intent intent = new Intent(host, GbTextToolMainActivity.class);
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
