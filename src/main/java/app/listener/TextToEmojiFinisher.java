/*
 * Finishes the stored TexttoemojiActivity on the OnInterBgClosedInterface callback, passing 0, 0
 * so no closing animation plays. The string is ignored.
 */
package app.listener;

import com.alrobex.gbwatsversionv15.GBActivity.TexttoemojiActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class TextToEmojiFinisher implements OnInterBgClosedInterface {
  public final TexttoemojiActivity host;

  public TextToEmojiFinisher(TexttoemojiActivity host) {
    this.host = host;
  }

  @Override
  public final void setonBgClosedListener(String value) {
    host.finish();
    host.overridePendingTransition(0, 0);
  }
}
