/*
 * Contract for a value holder that lets observers register, unregister and receive new values.
 */
package observable;

import org.jetbrains.annotations.NotNull;

public interface  ObservableValue<T> {
    int INITIAL_VALUE = 0;

    void setValue(T value);

    void addObserver(@NotNull ValueObserver<T> observer);

    void removeObserver(@NotNull ValueObserver<T> observer);
}
