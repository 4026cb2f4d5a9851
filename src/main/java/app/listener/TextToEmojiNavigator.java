package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbTextToolMainActivity;
import com.alrobex.gbwatsversionv15.GBActivity.TexttoemojiActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens TexttoemojiActivity from host. The value argument is never read, so null behaves
 * like any other string.
 */
public final class TextToEmojiNavigator implements OnInterBgClosedInterface {
  public final GbTextToolMainActivity host;

  public TextToEmojiNavigator(GbTextToolMainActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host, TexttoemojiActivity.class);
    // Both ids are zero, requesting no transition animation.
    host.overridePendingTransition(0, 0);
    host.startActivity(intent);
  }
}
