/*
 * Holds either a value or an error: each constructor sets one field and leaves the other null. The
 * value constructor takes a LottieComposition and casts it to V.
 */
package task;

import java.util.Arrays;

public final class TaskResult<V> {
    public final V value;
    public final Throwable error;

    public TaskResult(com.airbnb.lottie.LottieComposition value) {
        this.value = (V) value;
        this.error = null;
    }

    public TaskResult(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TaskResult)) return false;
        TaskResult other = (TaskResult) obj;
        // Results match on equal non-null values, or on errors whose toString text is equal, so
        // two distinct exceptions of the same type and message compare equal. Two results that are
        // both null in each field are equal only when identical.
        if (this.value != null && this.value.equals(other.value)) return true;
        else if (this.error != null && other.error != null && this.error.toString().equals(other.error.toString()))
            return true;
        else
            return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses the error's text rather than the exception object, in line with how equals
        // compares errors.
        return Arrays.hashCode(new Object[]{value, error == null ? null : error.toString()});
    }
}
