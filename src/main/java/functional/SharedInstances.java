/*
 * Provides one shared Outcome instance and one shared DefaultCallback variant as static
 * singletons; neither holds state, so both can be reused across callers.
 */
package functional;

import org.jetbrains.annotations.NotNull;

public final class SharedInstances<R> implements Outcome<R> {

    @NotNull
    public static final DefaultCallback DEFAULT_CALLBACK = new DefaultCallback();

    @NotNull
    public static final SharedInstances<?> INSTANCE = new SharedInstances<>();

    public static final class DefaultCallback<R> implements OutcomeVariant<R> {
        public DefaultCallback() {
        }
    }
}
