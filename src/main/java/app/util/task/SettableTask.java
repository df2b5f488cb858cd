/*
 * Holds the state of an asynchronous operation that can emit several results and then ends once,
 * by completing, failing or being cancelled. Producers drive it through finishWithResult,
 * finishWithError and finishComplete, or the Completer methods that wrap them; consumers register
 * listeners, and a listener added after its event has happened is called at once with the stored
 * value or error. Each end transition first checks isPending, so only the first of complete, error
 * or cancel takes effect. MappedTask and ChainedTask subscribe to a source task and republish its
 * events as a new task.
 */
package app.util.task;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Set;

import functions.Mapper;
import util.SetUtils;

public class SettableTask<T> implements Task<T>, Completer<T> {
    /**
     * One listener set per event kind; no listener in them is called once the task ends, because
     * every finish method and cancel first check isPending.
     */
    public final Set<ResultListener<? super T>> resultListeners;
    public final Set<ErrorListener> errorListeners;
    public final Set<CompleteListener> completeListeners;
    public final Set<CancelListener> cancelListeners;
    /**
     * cancelled, completed and a non-null error are the three end states; value keeps the latest
     * result so late result listeners can be given it.
     */
    public boolean cancelled;
    public T value;
    public Throwable error;

    public boolean completed;

    public SettableTask() {
        super();
        resultListeners = SetUtils.newSet();
        errorListeners = SetUtils.newSet();
        completeListeners = SetUtils.newSet();
        cancelListeners = SetUtils.newSet();
    }

    /**
     * Builds a task already in its error state, so a later error listener runs at once and result
     * or complete listeners are never called.
     */
    public static SettableTask failed(@NonNull final Exception exception) {
        SettableTask task = new SettableTask();
        task.finishWithError(exception);
        return task;
    }

    /**
     * Listener-style entry points, used when a subclass registers itself as an error or complete
     * listener on a source task, as MappedTask does.
     */
    public void onError(@NonNull final Throwable exception) {
        finishWithError(exception);
    }

    @Override
    public Completer<T> setException(@NonNull final Throwable exception) {
        return finishWithError(exception);
    }

    public void onComplete() {
        finishComplete();
    }

    /**
     * Only a pending task can be cancelled; afterwards no result, error or complete callback can
     * run, since each finish method checks isPending.
     */
    @Override
    public void cancel() {
        if (!isPending()) {
            return;
        }
        // Set before the cancel listeners run, so a listener that calls back into this task finds
        // it no longer pending.
        cancelled = true;
        Set<CancelListener> listeners = cancelListeners;
        Iterator<CancelListener> iter = listeners.iterator();
        while (iter.hasNext()) {
            CancelListener listener = iter.next();
            listener.onCancel();
        }
        resultListeners.clear();
        errorListeners.clear();
        cancelListeners.clear();
    }

    @Override
    public Completer<T> complete() {
        return finishComplete();
    }

    /**
     * Removes the same object from three sets, so the casts require it to implement ErrorListener
     * and CompleteListener too, as CompleterListener does.
     */
    @Override
    public final SettableTask<T> removeListener(final ResultListener<? super T> listener) {
        resultListeners.remove(listener);
        ErrorListener errorListener = (ErrorListener) listener;
        errorListeners.remove(errorListener);
        CompleteListener completeListener = (CompleteListener) listener;
        completeListeners.remove(completeListener);
        return this;
    }

    /**
     * Forwards later results, errors and completion into the completer through a
     * CompleterListener; attaching a task to itself is skipped, since each result would re-enter
     * finishWithResult endlessly.
     */
    @Override
    public final SettableTask<T> attachTo(final Completer<? super T> completer) {
        if (completer == this) {
            return this;
        }
        addAllListeners(new CompleterListener(completer));
        return this;
    }

    /**
     * Ignored after an error or cancel. Example: after finishWithResult(5) on a pending task, a
     * new listener gets 5 at once and later results too; after finishComplete it gets 5 once and
     * is not stored.
     */
    @Override
    public final SettableTask<T> addResultListener(final ResultListener<? super T> listener) {
        if (!cancelled && error == null) {
            if (value != null) {
                listener.onResult(this, value);
            }
            if (!completed) resultListeners.add(listener);
        }
        return this;
    }

    /**
     * Registers one object for results, errors and completion; the casts require it to implement
     * all three listener interfaces.
     */
    public final SettableTask<T> addAllListeners(final ResultListener<? super T> listener) {
        addResultListener(listener);
        addErrorListener((ErrorListener) listener);
        addCompleteListener((CompleteListener) listener);
        return this;
    }

    public final boolean hasError() {
        return error != null;
    }

    /**
     * True only while no end state has been reached; results may still arrive while pending.
     */
    public final boolean isPending() {
        return !cancelled
            && !completed
            && !hasError();
    }

    /**
     * Ignored after completion or cancel; with a stored error the listener runs at once instead of
     * being kept, since no second error can occur.
     */
    public final SettableTask<T> addErrorListener(final ErrorListener listener) {
        if (!cancelled && !completed)
            if (error != null) listener.onError(error);
            else errorListeners.add(listener);
        return this;
    }

    /**
     * Ignored after an error or cancel; runs at once if already completed, otherwise waits in the
     * set.
     */
    public final SettableTask<T> addCompleteListener(final CompleteListener listener) {
        if (!cancelled && error == null)
            if (completed) listener.onComplete();
            else completeListeners.add(listener);
        return this;
    }

    /**
     * The first end state wins. The error is stored before listeners run, so re-entrant calls see
     * a finished task; every set is emptied afterwards.
     */
    public SettableTask<T> finishWithError(@NonNull final Throwable exception) {
        if (!isPending()) return this;
        error = exception;
        Set<ErrorListener> listeners = errorListeners;
        Iterator<ErrorListener> iter = listeners.iterator();
        while (iter.hasNext()) {
            ErrorListener listener = iter.next();
            listener.onError(exception);
        }
        resultListeners.clear();
        errorListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();
        return this;
    }

    /**
     * May run many times while pending, each call replacing value and notifying the current result
     * listeners; it does not end the task, so listeners are kept. A null result is dropped.
     */
    public SettableTask<T> finishWithResult(@NonNull final T result) {
        if (!isPending() || result == null) return this;
        value = result;
        Iterator iter = resultListeners.iterator();
        while (iter.hasNext()) {
            ResultListener listener = (ResultListener) iter.next();
            listener.onResult(this, result);
        }
        return this;
    }

    /**
     * completed is set before notifying, so listeners that call back see a finished task; the sets
     * are cleared only after every complete listener has run.
     */
    public SettableTask<T> finishComplete() {
        if (!isPending()) return this;
        completed = true;
        Set<CompleteListener> listeners = completeListeners;
        Iterator<CompleteListener> iter = listeners.iterator();
        while (iter.hasNext()) {
            CompleteListener listener = iter.next();
            listener.onComplete();
        }
        resultListeners.clear();
        errorListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();
        return this;
    }

    @Override
    public Completer<T> setResult(@NonNull final T result) {
        return finishWithResult(result);
    }

    // Maps each result of the source task through the mapper.
    public static final class MappedTask<T, S> extends SettableTask<S> implements
        ResultListener<T>, ErrorListener, CompleteListener {
        public final SettableTask<T> source;
        public final Mapper<? super T, ? extends S> mapper;

        /**
         * The mapper is assigned before subscribing, because a source that already holds a result
         * calls onResult inside addAllListeners, during this constructor.
         */
        public MappedTask(final SettableTask<T> source,
                          final Mapper<? super T, ? extends S> mapper) {
            super();
            this.source = source;
            this.mapper = mapper;
            source.addAllListeners((ResultListener) this);
        }

        /**
         * Also cancels the upstream source, which clears that source's listeners for every
         * subscriber, not only this one.
         */
        @Override
        public final void cancel() {
            super.cancel();
            source.cancel();
        }

        /**
         * These overrides run the same finish methods as the base class and return this task.
         */
        @Override
        public final Completer setException(@NonNull final Throwable exception) {
            finishWithError(exception);
            return this;
        }

        @Override
        public final Completer complete() {
            finishComplete();
            return this;
        }

        /**
         * A mapper exception fails this task, not the source. Example: with x -> 10 / x, results 2
         * then 0 give 5, then the ArithmeticException ends this task with an error.
         */
        @Override
        public final void onResult(final Task<?> task, @NonNull final T result) {
            Object mapped;
            try {
                mapped = mapper.apply(result);
            } catch (Throwable e) {
                finishWithError(e);
                return;
            }
            finishWithResult((S) mapped);
        }

        @Override
        public final Completer setResult(@NonNull final S result) {
            finishWithResult(result);
            return this;
        }
    }

    // Feeds each result of the source task to the mapper and completes with the task it returns.
    public static final class ChainedTask<T, S> extends SettableTask<S> implements ResultListener<T>, ErrorListener {
        public final SettableTask<T> source;
        public final Mapper<? super T, ? extends Task<? extends S>> mapper;
        public Task<? extends S> chained;

        /**
         * Subscribes to the source's errors and results but not its completion; this task
         * completes only when a task returned by the mapper completes and forwards that through
         * attachTo.
         */
        public ChainedTask(final SettableTask source,
                           final Mapper mapper) {
            super();
            this.source = source;
            this.mapper = (Mapper<? super T, ? extends Task<? extends S>>) mapper;
            source.addErrorListener((ErrorListener) this);
            source.addResultListener((ResultListener) this);
        }

        @Override
        public final Completer setException(@NonNull final Throwable exception) {
            finishWithError(exception);
            return (Completer) this;
        }

        /**
         * Cancels the source and the inner task stored in chained; each source result overwrites
         * chained, so only the most recent inner task is reached.
         */
        @Override
        public final void cancel() {
            super.cancel();
            source.cancel();
            Task<? extends S> current = chained;
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public final Completer complete() {
            finishComplete();
            return (Completer) this;
        }

        /**
         * Stores the inner task before attaching so cancel can reach it. Example: source results A
         * and B yield inner tasks TA and TB; both stay attached and feed this task, while chained
         * ends as TB.
         */
        @Override
        public final void onResult(final Task<?> task, @NonNull final T result) {
            Task mapped;
            try {
                mapped = chained = mapper.apply(result);
            } catch (Throwable e) {
                finishWithError(e);
                return;
            }
            mapped.attachTo(this);
        }

        @Override
        public final Completer setResult(@NonNull final S result) {
            finishWithResult(result);
            return (Completer) this;
        }
    }
}
