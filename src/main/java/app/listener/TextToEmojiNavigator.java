package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.GbTextToolMainActivity$2;
import com.alrobex.gbwatsversionv15.GBActivity.TexttoemojiActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens TexttoemojiActivity from host.this$0. The value argument is never read, so null behaves
 * like any other string.
 */
public final class TextToEmojiNavigator implements OnInterBgClosedInterface {
  public final GbTextToolMainActivity$2 host;

  public TextToEmojiNavigator(GbTextToolMainActivity$2 host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    Intent intent = new Intent(host.this$0, TexttoemojiActivity.class);
    // Both ids are zero, requesting no transition animation.
    host.this$0.overridePendingTransition(0, 0);
    host.this$0.startActivity(intent);
  }
}
