package task;

/**
 * ResultListener - Called with a task's value on success, or with its error on failure.
 */
public interface ResultListener<T> {
    void onResult(T result);
}
