/*
 * Wraps an ordered array of parameter values and returns them by position through getParameter,
 * cast to whatever type the caller expects.
 */
package app.parameters;

import org.jetbrains.annotations.NotNull;
import org.koin.core.error.NoParameterFoundException;

public final class ParameterValues {
    @NotNull
    public final Object[] values;

    public ParameterValues(@NotNull Object... values) {
        this.values = values;
    }

    public final <
    T> T getParameter(int i) throws NoParameterFoundException {
        // An index at or past the end throws NoParameterFoundException, for example i = 2 with two
        // values. A negative i passes this check and fails at the array access instead.
        if (values.length <= i) {
            throw new NoParameterFoundException("Can't get parameter value #" + i + " from " + this);
        }

        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // uses the result.
        return (T) values[i];
    }
}
