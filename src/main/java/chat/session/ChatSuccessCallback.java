/*
 * Finishes a chat start once the service hands back a ChatClient. The client is stored on the
 * session, the state dispatcher is seeded with the current state and subscribed to state and info
 * changes, and the presenter, pre-chat store and transcript store are connected to it. Only after
 * all this wiring is the caller's future finished with TRUE.
 */
package chat.session;

import androidx.annotation.NonNull;

import app.util.task.Task;
import client.ChatClient;
import feed.FeedPresenter;
import listeners.ListenerRegistry;
import palette.ChatSessionDispatcher;
import store.PreChatStore;

public final class ChatSuccessCallback implements Task.ResultListener {

  public final ChatServiceBinder owner;

  public ChatSuccessCallback(ChatServiceBinder owner) {
    this.owner = owner;
  }

  @Override
  public final void onResult(Task task, @NonNull Object result) {
    ChatClient chatClient = (ChatClient) result;
    ChatServiceBinder binder = this.owner;
    ChatSessionManager session = binder.session;
    session.chatSession = chatClient;
    ChatSessionDispatcher sessionState = session.sessionState;
    sessionState.getClass();
    // The current state is read before the listener is added, so getSessionState reflects the
    // client at once instead of waiting for the next change.
    sessionState.sessionState = chatClient.getCurrentSessionState();
    chatClient.addSessionStateListener(sessionState);
    chatClient.addSessionInfoListener(sessionState);
    FeedPresenter presenter = session.presenter;
    presenter.controller.onClientReady(session.chatSession);
    PreChatStore preChatStore = session.preChatStore;
    ChatClient currentClient = session.chatSession;
    preChatStore.client = currentClient;
    if (currentClient != null) {
      ListenerRegistry registry = currentClient.registerListener(preChatStore);
      registry.addStatusListener(preChatStore);
      registry.addRequestListener(preChatStore);
    }
    (session.transcriptStore.client = session.chatSession).addEventHandler(session.eventHandler);
    binder.future.finishWithResult(Boolean.TRUE).finishComplete();
  }
}
