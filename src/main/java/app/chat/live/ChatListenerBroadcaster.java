/*
 * Fans out chat events to registered listeners: each callback loops over the set for its own
 * interface and forwards the same arguments unchanged. Five public sets hold session, chat, state,
 * file-transfer and bot listeners, and an event reaches only the set for its interface. Delivery
 * is synchronous on the calling thread, in the set's iteration order. An exception thrown by one
 * listener ends the loop, so later listeners in that set miss the event.
 */
package app.chat.live;

import chatlistener.ChatBotListener;
import chatlistener.FileTransferListener;
import chatlistener.StateListener;

import com.salesforce.android.chat.core.internal.liveagent.lifecycle.LiveAgentChatState;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.FileTransferStatus;

import liveagent.LiveAgentSession;
import text.filter.DatedText;
import text.filter.FilterGroup;
import text.filter.TextFilterConfig;
import transfer.FileTransferInfo;

import java.util.Set;

public final class ChatListenerBroadcaster implements ChatSessionListener, ChatListener, StateListener, FileTransferListener, ChatBotListener {

  /**
   * No set is created here; each must be assigned before the first event of its kind, since the
   * for-each loops dereference it. This set receives state changes, received messages, chat end
   * and onFileTransfer.
   */
  public Set<ChatSessionListener> sessionListeners;

  /**
   * Receives agent name, availability, chat start, typing, and agent, system and bot messages.
   */
  public Set<ChatListener> chatListeners;

  /**
   * Receives onStateTransition and onRequestUpdated.
   */
  public Set<StateListener> stateListeners;

  /**
   * Receives file transfer status changes and transfer info, but not onFileTransfer.
   */
  public Set<FileTransferListener> fileTransferListeners;

  /**
   * Receives onBotResponseMessage, onBotResponseUpdate, onBotText and onBotChatMessage.
   */
  public Set<ChatBotListener> botListeners;

  @Override
  public final void onBotResponseMessage(com.salesforce.android.chat.core.internal.chatbot.response.message.b_2 message) {
    for (ChatBotListener listener : botListeners) {
      listener.onBotResponseMessage(message);
    }
  }

  @Override
  public final void onBotResponseUpdate(com.salesforce.android.chat.core.internal.chatbot.response.message.c_2 message) {
    for (ChatBotListener listener : botListeners) {
      listener.onBotResponseUpdate(message);
    }
  }

  @Override
  public final void onStateTransition(int previousState, int currentState) {
    for (StateListener listener : stateListeners) {
      listener.onStateTransition(previousState, currentState);
    }
  }

  @Override
  public final void onChatStarted() {
    for (ChatListener listener : chatListeners) {
      listener.onChatStarted();
    }
  }

  @Override
  public final void onAgentMessage(DatedText message) {
    for (ChatListener listener : chatListeners) {
      listener.onAgentMessage(message);
    }
  }

  /**
   * Bot messages carried as TextFilterConfig go to chatListeners, while the bot response callbacks
   * go to botListeners.
   */
  @Override
  public final void onBotMessage(TextFilterConfig message) {
    for (ChatListener listener : chatListeners) {
      listener.onBotMessage(message);
    }
  }

  /**
   * This event belongs to ChatSessionListener, so it reaches sessionListeners rather than
   * fileTransferListeners.
   */
  @Override
  public final void onFileTransfer(LiveAgentSession session) {
    for (ChatSessionListener listener : sessionListeners) {
      listener.onFileTransfer(session);
    }
  }

  @Override
  public final void onAgentNameChanged(String name) {
    for (ChatListener listener : chatListeners) {
      listener.onAgentNameChanged(name);
    }
  }

  @Override
  public final void onAgentTyping(String name) {
    for (ChatListener listener : chatListeners) {
      listener.onAgentTyping(name);
    }
  }

  @Override
  public final void onFileTransferStatusChanged(FileTransferStatus fileTransferStatus) {
    for (FileTransferListener listener : fileTransferListeners) {
      listener.onFileTransferStatusChanged(fileTransferStatus);
    }
  }

  @Override
  public final void onMessageReceived(FilterGroup message) {
    for (ChatSessionListener listener : sessionListeners) {
      listener.onMessageReceived(message);
    }
  }

  @Override
  public final void onStateChanged(LiveAgentChatState oldState, LiveAgentChatState newState) {
    for (ChatSessionListener listener : sessionListeners) {
      listener.onStateChanged(oldState, newState);
    }
  }

  @Override
  public final void onAvailabilityChanged(boolean isAvailable) {
    for (ChatListener listener : chatListeners) {
      listener.onAvailabilityChanged(isAvailable);
    }
  }

  @Override
  public final void onSystemMessage(TextFilterConfig message) {
    for (ChatListener listener : chatListeners) {
      listener.onSystemMessage(message);
    }
  }

  @Override
  public final void onFileTransferInfoReceived(FileTransferInfo fileTransferInfo) {
    for (FileTransferListener listener : fileTransferListeners) {
      listener.onFileTransferInfoReceived(fileTransferInfo);
    }
  }

  @Override
  public final void onChatEnded(ChatEndReason reason) {
    for (ChatSessionListener listener : sessionListeners) {
      listener.onChatEnded(reason);
    }
  }

  @Override
  public final void onBotText(String message) {
    for (ChatBotListener listener : botListeners) {
      listener.onBotText(message);
    }
  }

  @Override
  public final void onRequestUpdated(int requestId) {
    for (StateListener listener : stateListeners) {
      listener.onRequestUpdated(requestId);
    }
  }

  @Override
  public final void onBotChatMessage(com.salesforce.android.chat.core.internal.chatbot.response.message.a_2 chatMessage) {
    for (ChatBotListener listener : botListeners) {
      listener.onBotChatMessage(chatMessage);
    }
  }
}
