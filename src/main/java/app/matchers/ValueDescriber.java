/*
 * Appends value to a Hamcrest Description; a Description that is not a BaseDescription causes
 * ClassCastException.
 */
package app.matchers;

import org.hamcrest.BaseDescription;
import org.hamcrest.Description;
import org.hamcrest.SelfDescribing;

public final class ValueDescriber<T> implements SelfDescribing {

    public T value;

    @Override
    public final void describeTo(Description describer) {
        ((BaseDescription) describer).appendValue(value);
    }
}
