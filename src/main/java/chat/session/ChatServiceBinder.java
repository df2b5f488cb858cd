/*
 * Runs once the pre-chat step reports whether to go on. A FALSE result finishes the caller's
 * future with FALSE and ends the session. A TRUE result binds ChatService, passing the chat
 * configuration as an Intent extra. The bind outcome becomes a task that either fails at once or
 * is parked on the connection as pendingResult. ChatSuccessCallback and ChatErrorCallback then
 * carry that task's outcome back to the same future.
 */
package chat.session;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.util.task.SettableTask;
import app.util.task.Task;
import checks.PatternConstants;
import client.ChatCore;
import client.StartErrorListener;
import client.StartResultListener;
import service.ChatServiceConnection;

import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.internal.service.ChatService;

import java.util.regex.Pattern;

public final class ChatServiceBinder implements Task.ResultListener {

  public final ChatSessionManager session;
  public final SettableTask future;

  public ChatServiceBinder(ChatSessionManager session, SettableTask future) {
    this.session = session;
    this.future = future;
  }

  @Override
  public final void onResult(Task task, @NonNull Object data) {
    boolean proceed = (Boolean) data;
    ChatSessionManager session = this.session;
    if (!proceed) {
      this.future.finishWithResult(Boolean.FALSE).finishComplete();
      session.endSession();
    } else {
      ChatCore chatHost = session.chatHost;
      ChatServiceConnection connection = chatHost.serviceConnection;
      connection.getClass();
      Pattern pattern = PatternConstants.PATTERN;
      ChatConfiguration configuration = chatHost.configuration;
      configuration.getClass();
      connection.intentFactory.getClass();
      Context context;
      Intent intent = new Intent(context = session.context, ChatService.class);
      connection.extraWriter.getClass();
      intent.putExtra("com.salesforce.android.chat.core.ChatConfiguration", configuration);
      SettableTask chatTask;
      // bound is a static flag on ChatServiceConnection, so a second bind attempt from any manager
      // fails here with IllegalStateException instead of binding again.
      if (ChatServiceConnection.bound) {
        chatTask = SettableTask.fromError(new IllegalStateException("Only one Chat instance may exist at a time."));
      } else if (!(ChatServiceConnection.bound = context.getApplicationContext().bindService(intent, connection, 1))) {
        chatTask = SettableTask.fromError(new Exception("Unable to bind to ChatService."));
      } else {
        chatTask = new SettableTask<>();
        // A successful bind yields an unfinished task, stored on the connection as pendingResult,
        // which the listeners below wait on.
        connection.pendingResult = chatTask;
      }
      chatTask.addResultListener(new StartResultListener());
      chatTask.addErrorListener(new StartErrorListener());
      chatTask.addResultListener(new ChatSuccessCallback(this));
      chatTask.addErrorListener(new ChatErrorCallback(this));
    }
  }
}
