/*
 * Implements the client-facing chat API on top of an internal service object that supplies a
 * messenger, a lifecycle and a chatbot request manager. Each outgoing action builds a LiveAgent
 * request carrying the session key and token and sends it through a request sender. It then relays
 * the pending task's outcome into a fresh SettableTask that is returned to the caller. When there
 * is no session, the inner task fails at once instead of sending anything. Incoming events reach
 * UI listeners through the shared ChatEventDispatcher, which the constructor installs on both the
 * connection and the service. The controller also listens to session state itself: it tracks the
 * current state and unbinds and stops the service on disconnect.
 */
package chat;

import analytics.ChatEvents;

import android.content.Context;
import android.content.Intent;

import app.liveagent.ChatLifecycle;
import app.liveagent.ChatMessenger;
import app.liveagent.MessageErrorHandler;
import app.liveagent.MessageSentHandler;

import app.sybero.ChatMessageRequest;
import app.sybero.ChatNotTypingRequest;
import app.sybero.ChatSneakPeekRequest;
import app.sybero.ChatTypingRequest;
import app.sybero.FilterTriggeredRequest;

import app.util.task.SettableTask;
import app.util.task.Task2;

import chat.api.ChatClient;
import chat.api.SessionStateListener;
import chat.bot.ChatbotRequestManager;
import chat.filetransfer.AttachmentProcessor;
import chat.richmessage.ChatWindowButtonRequest;
import chat.richmessage.ChatWindowFooterMenuRequest;
import chat.richmessage.ChatWindowMenuRequest;
import chat.service.ChatServiceConnection;
import chat.service.FooterMenuErrorRelay;
import chat.service.FooterMenuResultRelay;
import chat.service.MessageCompleteRelay;
import chat.service.MessageErrorRelay;
import chat.service.MessageResultRelay;
import chat.service.SneakPeekErrorRelay;
import chat.service.SneakPeekResultRelay;
import chat.service.TypingErrorRelay;
import chat.service.TypingResultRelay;
import chat.service.WindowButtonErrorRelay;
import chat.service.WindowButtonResultRelay;
import chat.service.WindowMenuErrorRelay;
import chat.service.WindowMenuResultRelay;

import chatui.ChatUiListener;

import com.salesforce.android.chat.core.exception.EmptyChatMessageException;
import com.salesforce.android.chat.core.exception.SessionDoesNotExistException;
import com.salesforce.android.chat.core.internal.service.ChatService;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

import filter.SensitiveDataFilter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import liveagent.net.RequestSender;
import liveagent.request.LiveAgentRequest;
import liveagent.response.EmptyResponse;
import liveagent.session.LiveAgentSession;

import logging.LogRecord;

import model.IndexedTextItem;
import model.LabeledIndex;
import model.PatternRule;
import model.SelectableItem;
import model.WindowButtonItem;

import palette.ChatSessionDispatcher;

import text.filter.FilteredMessage;

public final class ChatSessionController implements ChatClient, SessionStateListener {
  /**
   * The service connection receives the dispatcher here and is unbound from the application
   * context when the session disconnects.
   */
  public final ChatServiceConnection chatSession;
  public final ChatEventDispatcher listeners;
  public final com.salesforce.android.chat.core.internal.service.b_2 chatService;
  /**
   * Starts as Ready and is overwritten by each state change. The value being replaced is reported
   * as the previous state first.
   */
  public ChatSessionState sessionState = ChatSessionState.Ready;

  public ChatSessionController(ChatServiceConnection chatSession, com.salesforce.android.chat.core.internal.service.b_2 chatService, ChatEventDispatcher listeners) {
    this.chatSession = chatSession;
    this.chatService = chatService;
    this.listeners = listeners;

    // Self-registration is what keeps sessionState current. The dispatcher's sets must already
    // exist at this point.
    this.listeners.sessionListeners.add(this);

    // The connection and the service both forward events to the same dispatcher, so listeners
    // added later hear from both.
    chatSession.listener = listeners;
    chatService.c = listeners;
  }

  /**
   * Filters the text through the messenger's sensitive data rules, reports the rules that fired,
   * and sends the filtered text. Empty output fails with EmptyChatMessageException instead of
   * being sent.
   */
  @Override
  public Task2<SelectableItem> sendMessage(String message) {
    ChatEvents.post("CHAT_USER_SEND_MESSAGE");
    SettableTask<SelectableItem> result = new SettableTask<>();
    ChatMessenger messenger = chatService.b.f;
    SettableTask request;
    if (messenger.session == null) {
      request = SettableTask.failed(new SessionDoesNotExistException());
    } else {
      request = new SettableTask<>();
      SensitiveDataFilter filter = messenger.sensitiveDataFilter;
      // Applies every sensitive data rule in turn and remembers the rules that changed the text.
      ArrayList<PatternRule> triggeredRules = new ArrayList<>();
      String filteredText = message;
      // Rules run in list order, and each one sees the previous rule's output, so an earlier
      // replacement can create or destroy a later rule's match.
      for (PatternRule rule : filter.rules) {
        String ruleText = filteredText;
        for (Pattern pattern : rule.getPatterns()) {
          Matcher matcher = pattern.matcher(ruleText);
          // Patterns within one rule also chain on ruleText. Any action other than "Replace" or
          // "Remove" leaves the text unchanged. For example, a Remove rule with the pattern \d{4}
          // turns "pin 1234" into "pin ".
          if (rule.getAction().equals("Replace")) {
            try {
              ruleText = matcher.replaceAll(rule.getReplacement());
            } catch (Exception e) {
              String warning = String.format("Replacement string is not a valid Regular Expression replacement.\n%s\n%s",
                  rule, e);
              SensitiveDataFilter.log.log(4, warning);
              // Retries with backslashes and dollar signs taken literally.
              ruleText = matcher.replaceAll(rule.getReplacement().replaceAll("\\\\", "\\\\\\\\").replaceAll("\\$", "\\\\\\$"));
            }
          } else if (rule.getAction().equals("Remove")) {
            ruleText = matcher.replaceAll("");
          }
        }
        // A rule counts as triggered only when the net text changed. A pattern that replaces "a"
        // with "a" matches but is not recorded.
        if (!ruleText.equals(filteredText)) {
          triggeredRules.add(rule);
        }
        filteredText = ruleText;
      }
      PatternRule[] triggered = triggeredRules.toArray(new PatternRule[0]);
      FilteredMessage filtered = new FilteredMessage(message, filteredText, triggered);
      RequestSender sender = messenger.requestSender;
      // The filter report is sent before the message, and its outcome is never observed, so a
      // failed report doesn't affect the send.
      if (filtered.hasTriggeredRules()) {
        LiveAgentSession session = messenger.session;
        if (session != null) {
          ArrayList<FilterTriggeredRequest.TriggeredRule> ruleEntries = new ArrayList<>();
          for (PatternRule rule : triggered) {
            ruleEntries.add(new FilterTriggeredRequest.TriggeredRule(rule.getId(), rule.getName()));
          }
          FilterTriggeredRequest.TriggeredRule[] entries = ruleEntries.toArray(new FilterTriggeredRequest.TriggeredRule[0]);
          sender.send(new FilterTriggeredRequest(session.sessionKey, session.sessionToken, entries), EmptyResponse.class);
        }
      }
      String text = filtered.filteredText;
      LogRecord log = ChatMessenger.log;
      PatternRule[] rules;
      // The filtered-empty case is tested first so that the exception carries the rules. An input
      // of "" with no rules fires falls through to the plain empty-message error.
      if (text.isEmpty() && (rules = filtered.triggeredRules).length > 0) {
        log.log(4, "Chat message is empty as a result of applying Sensitive Data Rules. Message failed to send.");
        request.setError(new EmptyChatMessageException(rules));
      } else if (text.isEmpty()) {
        log.log(4, "Unable to send an empty chat message.");
        request.setError(new EmptyChatMessageException());
      } else {
        LiveAgentSession session = messenger.session;
        SettableTask messageRequest = sender.send(new ChatMessageRequest(text, session.sessionKey, session.sessionToken), EmptyResponse.class);
        // These handlers settle the inner request from the send's outcome, and the success handler
        // is given the filtered message.
        messageRequest.onResult(new MessageSentHandler(request, filtered));
        messageRequest.onError(new MessageErrorHandler(request));
      }
    }
    // The inner task's completion, result and error are forwarded to the task handed back to the
    // caller.
    request.onComplete(new MessageCompleteRelay(result));
    request.onResult(new MessageResultRelay(result));
    request.onError(new MessageErrorRelay(result));
    return result;
  }

  /**
   * Posts a typing or finished-typing analytics event on every call. A network request is sent
   * only when the state differs from the last one recorded.
   */
  @Override
  public Task2<Void> setTyping(boolean isTyping) {
    if(isTyping) {
      ChatEvents.post("CHAT_USER_IS_TYPING");
    }
    else {
      ChatEvents.post("CHAT_USER_HAS_FINISHED_TYPING");
    }

    SettableTask<Void> result = new SettableTask<>();
    ChatMessenger messenger = chatService.b.f;
    LiveAgentSession session = messenger.session;
    SettableTask request;
    if (session == null) {
      request = SettableTask.failed(new SessionDoesNotExistException());
    } else if (isTyping == messenger.typing) {
      request = new SettableTask<>();
      request.complete();
    } else {
      // The flag is recorded before sending, whatever the request's outcome, so a later call with
      // the same value counts as a repeat.
      messenger.typing = isTyping;
      LiveAgentRequest typingRequest;
      if (isTyping) {
        typingRequest = new ChatTypingRequest(session.sessionKey, session.sessionToken);
      } else {
        typingRequest = new ChatNotTypingRequest(session.sessionKey, session.sessionToken);
      }
      request = messenger.requestSender.send(typingRequest, EmptyResponse.class);
    }
    // Only result and error are relayed here; no completion handler is attached, unlike in
    // sendMessage.
    request.onResult(new TypingResultRelay(result));
    request.onError(new TypingErrorRelay(result));
    return result;
  }

  /**
   * Sends the name in a ChatSneakPeekRequest. It posts no analytics event and does no repeat
   * check.
   */
  @Override
  public Task2<Void> setDisplayName(String name) {
    SettableTask<Void> result = new SettableTask<>();
    ChatMessenger messenger = chatService.b.f;
    LiveAgentSession session = messenger.session;
    SettableTask request;
    if (session == null) {
      request = SettableTask.failed(new SessionDoesNotExistException());
    } else {
      ChatSneakPeekRequest sneakPeekRequest = new ChatSneakPeekRequest(name, session.sessionKey, session.sessionToken);
      request = messenger.requestSender.send(sneakPeekRequest, EmptyResponse.class);
    }
    request.onResult(new SneakPeekResultRelay(result));
    request.onError(new SneakPeekErrorRelay(result));
    return result;
  }

  @Override
  public ChatSessionState getState() {
    return sessionState;
  }

  /**
   * Posts the end-session event and asks the lifecycle to end with EndedByClient. Nothing is
   * returned to observe the outcome.
   */
  @Override
  public void endSession() {
    ChatEvents.post("CHAT_USER_END_SESSION");
    ChatLifecycle lifecycle = chatService.b.e;
    lifecycle.endSession(ChatEndReason.EndedByClient);
  }

  /**
   * Sends the footer item's index, text and summary through the chatbot request manager. Without a
   * session it fails with a plain RuntimeException rather than SessionDoesNotExistException.
   */
  @Override
  public Task2<Void> selectFooterMenu(IndexedTextItem chatFooterItem) {
    int index = chatFooterItem.getIndex();
    String text = chatFooterItem.getText();
    String summary = chatFooterItem.getSummary();
    SettableTask<Void> result = new SettableTask<>();
    ChatbotRequestManager chatbot = chatService.b.h;
    SettableTask request;
    if (chatbot.session == null) {
      request = SettableTask.failed(new RuntimeException("Session does not exist"));
    } else {
      Object[] args = {index, summary};
      ChatbotRequestManager.log.log(1, "Queuing footer menu selection: {}, {}", args);
      LiveAgentSession session = chatbot.session;
      ChatWindowFooterMenuRequest footerRequest = new ChatWindowFooterMenuRequest(index, text, summary, session.sessionKey, session.sessionToken);
      request = chatbot.requestSender.send(footerRequest, EmptyResponse.class);
    }
    request.onResult(new FooterMenuResultRelay(result));
    request.onError(new FooterMenuErrorRelay(result));
    return result;
  }

  /**
   * Sends the window menu item's index and label through the chatbot request manager, with the
   * same missing-session failure as the footer menu.
   */
  @Override
  public Task2<Void> selectWindowMenu(LabeledIndex chatWindowItem) {
    int index = chatWindowItem.getIndex();
    String label = chatWindowItem.getLabel();
    SettableTask<Void> result = new SettableTask<>();
    ChatbotRequestManager chatbot = chatService.b.h;
    SettableTask request;
    if (chatbot.session == null) {
      request = SettableTask.failed(new RuntimeException("Session does not exist"));
    } else {
      Object[] args = {index, label};
      ChatbotRequestManager.log.log(1, "Queuing window menu selection: {}", args);
      LiveAgentSession session = chatbot.session;
      ChatWindowMenuRequest menuRequest = new ChatWindowMenuRequest(index, label, session.sessionKey, session.sessionToken);
      request = chatbot.requestSender.send(menuRequest, EmptyResponse.class);
    }
    request.onResult(new WindowMenuResultRelay(result));
    request.onError(new WindowMenuErrorRelay(result));
    return result;
  }

  @Override
  public Task2<Void> selectWindowButton(WindowButtonItem chatWindowItem) {
    // The item must be of this cast type, otherwise a ClassCastException is thrown before any task
    // is created.
    com.salesforce.android.chat.core.internal.chatbot.response.message.b_2.a_2 button =
        (com.salesforce.android.chat.core.internal.chatbot.response.message.b_2.a_2) chatWindowItem;
    int index = button.a;
    String label = button.a();
    SettableTask<Void> result = new SettableTask<>();
    ChatbotRequestManager chatbot = chatService.b.h;
    SettableTask request;
    if (chatbot.session == null) {
      request = SettableTask.failed(new RuntimeException("Session does not exist"));
    } else {
      Object[] args = {index, label};
      ChatbotRequestManager.log.log(1, "Queuing window button selection: {}", args);
      LiveAgentSession session = chatbot.session;
      ChatWindowButtonRequest buttonRequest = new ChatWindowButtonRequest(index, label, session.sessionKey, session.sessionToken);
      request = chatbot.requestSender.send(buttonRequest, EmptyResponse.class);
    }
    request.onResult(new WindowButtonResultRelay(result));
    request.onError(new WindowButtonErrorRelay(result));
    return result;
  }

  /**
   * Each add method returns this so calls can be chained. The target set follows each one's
   * dispatcher wiring, shown below.
   */
  public ChatSessionController addMessageListener(ChatUiListener listener) {
    listeners.messageListeners.add(listener);
    return this;
  }

  public ChatSessionController addIndicatorListener(ChatUiListener listener) {
    listeners.indicatorListeners.add(listener);
    return this;
  }

  @Override
  public ChatSessionController addSessionListener(ChatUiListener listener) {
    listeners.chatbotListeners.add(listener);
    return this;
  }

  @Override
  public ChatSessionController addTransferListener(ChatSessionDispatcher listener) {
    listeners.sessionListeners.add(listener);
    return this;
  }

  @Override
  public ChatSessionController addPostChatListener(ChatSessionDispatcher listener) {
    listeners.transferListeners.add(listener);
    return this;
  }

  @Override
  public ChatSessionController addFileListener(AttachmentProcessor listener) {
    listeners.fileListeners.add(listener);
    return this;
  }

  /**
   * The end of a session is only reported to analytics here, with its reason.
   */
  @Override
  public void onSessionEnded(ChatEndReason chatEndReason) {
    ChatEvents.post("CHAT_RESPONSE_SESSION_ENDED", "CHAT_DATA_END_REASON", chatEndReason);
  }

  @Override
  public void onSessionStateChanged(ChatSessionState state) {
    // The old sessionState has to be read for the event before the assignment below replaces it.
    ChatEvents.post("CHAT_RESPONSE_LIFECYCLE_CHANGE", "CHAT_DATA_CURRENT_LIFECYCLE_STATE", state,
        "CHAT_DATA_PREVIOUS_LIFECYCLE_STATE", sessionState);

    sessionState = state;

    // On Disconnected, the service is unbound and stopped only while the static bound flag is set.
    // The flag is cleared first, so a second Disconnected does nothing.
    if(state == ChatSessionState.Disconnected) {
      Context context = chatService.a_5;
      ChatServiceConnection connection = chatSession;
      if (ChatServiceConnection.bound) {
        ChatServiceConnection.bound = false;
        context.getApplicationContext().unbindService(connection);
        context.stopService(new Intent(context, ChatService.class));
      }
    }
  }

  public static final class ListenerSet2 {
    public ChatEventDispatcher listener;
  }
}
