/*
 * Adapts a Completer into all three task listener interfaces, forwarding each error, result and
 * completion to the completer; attachTo registers one.
 */
package app.util.task;

import androidx.annotation.NonNull;

public final class CompleterListener implements Task.ResultListener, Task.ErrorListener, Task.CompleteListener {

  public final Completer completer;

  public CompleterListener(Completer completer) {
    this.completer = completer;
  }

  @Override
  public void onError(@NonNull Throwable exception) {
    completer.setException(exception);
  }

  /**
   * The emitting task is dropped; only the value reaches the completer.
   */
  @Override
  public void onResult(Task task, @NonNull Object result) {
    completer.setResult(result);
  }

  @Override
  public void onComplete() {
    completer.complete();
  }
}
