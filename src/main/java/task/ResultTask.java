/*
 * Runs a callable that yields a TaskResult, either at once on the calling thread or on a shared
 * cached thread pool, and stores the outcome exactly once. setResult then posts a ResultNotifier
 * to the main looper, which calls the success listeners with the value or the failure listeners
 * with the error. A listener added after the result exists is called immediately and is also kept
 * in its set. If it is added before the posted notifier runs, it therefore hears the same outcome
 * twice.
 */
package task;

import android.os.Handler;
import android.os.Looper;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import com.airbnb.lottie.utils.Logger;

public final class ResultTask<T> {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public final LinkedHashSet successListeners;
    public final LinkedHashSet failureListeners;
    public final Handler handler;
    public volatile TaskResult<T> result;

    public ResultTask(Callable<TaskResult<T>> callable, boolean z) {
        successListeners = new LinkedHashSet(1);
        failureListeners = new LinkedHashSet(1);
        handler = new Handler(Looper.getMainLooper());
        result = null;
        // When z is true, the callable runs synchronously inside the constructor, and any
        // Throwable it throws becomes an error result instead of escaping the constructor.
        if (z) {
            try {
                setResult(callable.call());
            } catch (Throwable th) {
                setResult(new TaskResult(th));
            }
        } else {
            // Otherwise the callable runs on the pool, and the CallableFuture's done hook stores
            // its result.
            EXECUTOR.execute(new CallableFuture(callable));
        }
    }

    /**
     * Holds the task's lock while calling each listener from a copy of the set; with no failure
     * listeners, the error is only logged as a warning.
     */
    public static void notifyFailure(ResultTask task, Throwable th) {
        synchronized (task) {
            ArrayList arrayList = new ArrayList(task.failureListeners);
            if (arrayList.isEmpty()) {
                Logger.warning("Lottie encountered an error but no failure listener was added:", th);
                return;
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ResultListener resultListener = (ResultListener) it.next();
                resultListener.onResult(th);
            }
        }
    }

    /**
     * If the task has already failed, the new listener is called immediately on the caller's
     * thread before it is stored.
     */
    public final synchronized void addFailureListener(ResultListener resultListener) {
        TaskResult taskResult = this.result;
        if (taskResult != null) {
            Throwable th = taskResult.error;
            if (th != null) {
                resultListener.onResult(th);
            }
        }
        this.failureListeners.add(resultListener);
    }

    public final synchronized void addSuccessListener(ResultListener resultListener) {
        TaskResult taskResult = this.result;
        if (taskResult != null) {
            Object obj = taskResult.value;
            if (obj != null) {
                resultListener.onResult(obj);
            }
        }
        this.successListeners.add(resultListener);
    }

    public final synchronized void removeFailureListener(ResultListener listener) {
        this.failureListeners.remove(listener);
    }

    /**
     * A second call throws IllegalStateException, so each task carries a single result and posts a
     * single notification.
     */
    public final void setResult(TaskResult<T> taskResult) {
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        } else {
            this.result = taskResult;
            this.handler.post(new ResultNotifier(this));
            return;
        }
    }

    /**
     * throw null raises a NullPointerException, so this constructor can never complete and a task
     * always needs a callable.
     */
    public ResultTask() {
        throw null;
    }

    public final class CallableFuture extends FutureTask<TaskResult<T>> {

        public CallableFuture(Callable<TaskResult<T>> callable) {
            super(callable);
        }

        /**
         * A cancelled future stores nothing. The callable's own exception arrives wrapped in an
         * ExecutionException and, like an interruption, becomes an error result.
         */
        @Override
        public final void done() {
            ResultTask<T> resultTask = ResultTask.this;
            if (isCancelled()) {
                return;
            }
            try {
                resultTask.setResult((TaskResult) get());
            } catch (InterruptedException | ExecutionException th) {
                resultTask.setResult(new TaskResult(th));
            }
        }
    }
}
