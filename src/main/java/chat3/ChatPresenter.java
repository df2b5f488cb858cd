/*
 * Drives the waiting screen of a chat session. On construction it registers for session and queue
 * events and launches the chat feed activity. It keeps the latest session state, queue position
 * and estimated wait time, and draws them into a ChatView through show. Each call to show picks an
 * activity, creates the view lazily and sets the message and icon for the current state. When the
 * session connects, ends or detaches, or the activity stops, it removes itself from both listener
 * lists and gets no further updates.
 */
package chat3;

import activitytracking.ActivityProvider;
import activitytracking.WeakActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import chatevents.ChatListener;
import chatevents.QueueListener;
import chatevents.SessionListener;

import chat.session.ChatSessionManager;

import chatview.ChatView;

import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity;
import com.salesforce.android.chat.ui.model.QueueStyle;

import org.jetbrains.annotations.NotNull;

import presentation.ChatPresentable;

import refs.ActivityRef;

public final class ChatPresenter implements ChatPresentable, SessionListener, QueueListener {

  @NotNull
  public final ChatSessionManager session;
  @NotNull
  public final ActivityProvider activityProvider;
  @NotNull
  public final QueueStyle queueStyle;
  public ChatView chatView;
  @NotNull
  public ChatSessionState sessionState;
  public int queuePosition;
  public int estimatedWaitTime;
  public ChatListener listener;
  public WeakActivity<Activity> activityRef;

  public ChatPresenter(@NotNull ChatSessionManager session, @NotNull ActivityProvider activityProvider, @NotNull QueueStyle queueStyle) {
      this.session = session;
      this.activityProvider = activityProvider;
      this.queueStyle = queueStyle;
      this.sessionState = ChatSessionState.Ready;
      // -1 means no queue data has arrived yet, and show skips queue details while the position is
      // -1.
      this.queuePosition = -1;
      this.estimatedWaitTime = -1;
      this.activityRef = (WeakActivity<Activity>) WeakActivity.EMPTY;
        
      // The presenter joins both the session-state and the pre-chat store listener lists; every
      // exit callback below removes it from both.
      session.sessionState.listeners.add(this);
      session.preChatStore.listeners.add(this);
       
      Context context = session.context;
      Intent intent = new Intent(context, ChatFeedActivity.class);
      // Intent.FLAG_ACTIVITY_NEW_TASK
      intent.addFlags(268435456);
      context.startActivity(intent);
      // This is set after the launch and overrides the Ready value set above, so the first show
      // draws the initializing message.
      sessionState = ChatSessionState.Initializing;
  }
    
  // Implementation

  @Override
  public final void setListener(ChatListener listener) {
      this.listener = listener;
  }

  @Override
  @NotNull
  public final ChatSessionState getSessionState() {
      return this.sessionState;
  }

  @Override
  public final void show() {
      Activity activity;
      ActivityRef ref = this.activityRef;
      // The weak reference can be cleared once its activity is gone; in that case the provider's
      // current activity is used instead.
      if ((ref == null) || (ref.get() == null)) {
          activity = this.activityProvider.getActivity();
      } else {
          activity = this.activityRef.get();
      }
      if (activity == null) {
          // With no activity, nothing is drawn and activityRef is left as it was.
          return;
      }
      ChatSessionState sessionState = this.sessionState;
      if (this.chatView == null) {
          // The view is built once, against the first activity found; later calls reuse it even
          // when a different activity is found.
          this.chatView = new ChatView(activity, queueStyle, 0, 0);
      }
      ChatView chatView = this.chatView;
      if (chatView != null) {
          int position = this.queuePosition;
          int time = this.estimatedWaitTime;
          switch (sessionState) {
          case Ready:
          case Verification:
          case Initializing:
              chatView.setIconVisibility(8);
              chatView.setMessage(2131558505);
              break;
          case InQueue:
          case Connecting:
              chatView.setIconVisibility(8);
              chatView.setMessage(2131558505);
              // Queue details appear only after a position has arrived, and the view's own
              // queueStyle decides between position alone and wait time plus position.
              if (position != -1) {
                  QueueStyle positionStyle = QueueStyle.Position;
                  QueueStyle queueStyle = chatView.queueStyle;
                  if (queueStyle == positionStyle) {
                      chatView.showQueuePosition(position);
                  } else if (queueStyle == QueueStyle.EstimatedWaitTime) {
                      chatView.showEstimatedWaitTime(time, position);
                  }
              }
              break;
          case Disconnected:
              chatView.setMessage(2131558506);
              break;
          // Connected and Ending change only the icon and leave the last message in place.
          case Connected:
          case Ending:
              chatView.setIconVisibility(0);
              break;
          default:
              break;
          }
      }
      // The activity is remembered weakly, so later calls can reuse it without keeping it alive.
      this.activityRef = new WeakActivity<>(activity);
  }

  @Override
  public final void onSessionStateChanged(@NotNull ChatSessionState newState) {
      this.sessionState = newState;
      show();
      // show has already drawn the connected state, so unregistering afterwards stops only the
      // later queue and state updates.
      if (newState == ChatSessionState.Connected) {
          ChatSessionManager s = session;
          s.sessionState.listeners.remove(this);
          s.preChatStore.listeners.remove(this);
      }
  }

  @Override
  public final void onQueuePositionUpdated(int newQueuePosition) {
      this.queuePosition = newQueuePosition;
      // The position is stored whatever the style, so a later show can draw it; the view is
      // updated at once only in Position style.
      if (queueStyle == QueueStyle.Position) {
          ChatView chatView = this.chatView;
          if (chatView != null) {
              chatView.showQueuePosition(newQueuePosition);
          }
      }
  }

  @Override
  public final void onWaitTimeUpdated(int newWaitTime, int newQueuePosition) {
      this.estimatedWaitTime = newWaitTime;
      this.queuePosition = newQueuePosition;
      if (queueStyle == QueueStyle.EstimatedWaitTime) {
          ChatView chatView = this.chatView;
          if (chatView != null) {
              chatView.showEstimatedWaitTime(newWaitTime, newQueuePosition);
          }
      }
  }

  @Override
  public final void onChatEnded(@NotNull ChatEndReason endReason) {
      ChatSessionManager s = session;
      s.sessionState.listeners.remove(this);
      s.preChatStore.listeners.remove(this);

      ChatView chatView = this.chatView;
      if (chatView != null) {
          // Only network, verification and unknown reasons change the text; any other reason
          // leaves the view as it was.
          switch (endReason) {
          case NetworkError:
              chatView.setMessage(2131558508);
              chatView.setIconVisibility(8);
              break;
          case VerificationError:
          case Unknown:
              chatView.setMessage(2131558507);
              chatView.setIconVisibility(8);
              break;
          default:
              break;
          }
      }
  }

  @Override
  public final void onSessionDetached() {
      // This is the same unregistration as at chat end, but the view is left unchanged.
      ChatSessionManager s = session;
      s.sessionState.listeners.remove(this);
      s.preChatStore.listeners.remove(this);
  }

  /**
   * This is empty because show finds an activity itself whenever it runs.
   */
  @Override
  public final void onActivityStarted(@NotNull Activity activity) {
  }

  @Override
  public final void onActivityStopped() {
      ChatSessionManager s = session;
      s.sessionState.listeners.remove(this);
      s.preChatStore.listeners.remove(this);
  }
  
}
