/*
 * Consumer that finishes the activity reached through an l_2 value's a field, then tells the
 * session's presenter that the feed has closed.
 */
package chat.session;

import com.salesforce.android.chat.ui.internal.chatfeed.l_2;

import optional.Consumer;

public final class FeedFinishCallback implements Consumer {

  public final ChatSessionManager manager;

  public FeedFinishCallback(ChatSessionManager manager) {
    this.manager = manager;
  }

  @Override
  public final void accept(Object v) {
    ((l_2) v).a.finish();
    this.manager.presenter.onFeedClosed();
  }
}
