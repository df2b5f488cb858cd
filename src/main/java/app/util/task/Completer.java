/*
 * Producer side of a task: push an error, a result or completion, each returning the completer.
 */
package app.util.task;

import androidx.annotation.NonNull;

public interface Completer<T> {

    public Completer<T> setException(@NonNull final Throwable throwable);

    public Completer<T> complete();

    public Completer<T> setResult(@NonNull final T result);
}
