/*
 * Callback that receives each new value from an ObservableValue.
 */
package observable;

public interface ValueObserver<T> {
    void onChanged(T value);
}
