/*
 * Error listener that fails the owning ChatServiceBinder's future with the same Throwable, so a
 * failed chat start reaches whoever called startChat.
 */
package chat.session;

import androidx.annotation.NonNull;

import app.util.task.Task;

public final class ChatErrorCallback implements Task.ErrorListener {

  public final ChatServiceBinder owner;

  public ChatErrorCallback(ChatServiceBinder owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(@NonNull Throwable e) {
    this.owner.future.finishWithError(e);
  }
}
