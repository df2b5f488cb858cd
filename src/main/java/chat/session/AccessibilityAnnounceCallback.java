/*
 * Announces a fixed message for accessibility through the View held in the f field of an l_2
 * value, and does nothing when that View is null.
 */
package chat.session;

import android.view.View;

import com.salesforce.android.chat.ui.internal.chatfeed.l_2;

import optional.Consumer;

public final class AccessibilityAnnounceCallback implements Consumer {

  public final CharSequence message;

  public AccessibilityAnnounceCallback(String message) {
    this.message = message;
  }

  @Override
  public final void accept(Object v) {
    View feedView = ((l_2) v).f;
    if (feedView != null) {
      feedView.announceForAccessibility(this.message);
    }
  }
}
