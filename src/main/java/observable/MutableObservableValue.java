package observable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class MutableObservableValue<T> implements ObservableValue<T> {
    @NotNull
    public final ArrayList<ValueObserver<T>> observers = new ArrayList<>();

    public T value;

    // Stores the value and notifies all observers, unless the value is null
    @Override
    public void setValue(final T newValue) {
        // Observers run on the caller's thread while this lock is held. onChanged must not add or
        // remove observers, because changing the list mid-loop throws
        // ConcurrentModificationException.
        synchronized (observers) {
            value = newValue;

            if (newValue != null) {
                for (final ValueObserver<T> observer : observers) {
                    observer.onChanged(newValue);
                }
            }
        }
    }

    // A new observer receives the current value right away, if there is one
    @Override
    public void addObserver(@NotNull final ValueObserver<T> observer) {
        synchronized (observers) {
            // A duplicate observer is not added twice, but it still receives the current value
            // again below.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }

            if (value != null) {
                observer.onChanged(value);
            }
        }
    }

    @Override
    public void removeObserver(@NotNull final ValueObserver<T> observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }
}
