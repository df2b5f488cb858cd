/*
 * Consumer side of a task: cancel it, add or remove result listeners, or forward its events into a
 * Completer; every such method returns a SettableTask. Four nested interfaces each receive one
 * kind of event.
 */
package app.util.task;

import androidx.annotation.NonNull;

public interface Task<T> {

    public void cancel();

    public SettableTask<T> removeListener(final ResultListener<? super T> listener);

    public SettableTask<T> attachTo(final Completer<? super T> completer);

    public SettableTask<T> addResultListener(final ResultListener<? super T> listener);

    public static interface CancelListener {
        public void onCancel();
    }

    public static interface CompleteListener {
        public void onComplete();
    }

    public static interface ErrorListener {
        public void onError(@NonNull final Throwable throwable);
    }

    /**
     * Receives the emitting task with each result; SettableTask passes itself.
     */
    public static interface ResultListener<T> {
        public void onResult(final Task<?> task, @NonNull final T result);
    }
}
