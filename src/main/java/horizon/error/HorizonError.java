/*
 * Carries an error message annotated non-null and an optional cause, which may be null; subclasses
 * mark the error's kind.
 */
package horizon.error;

import org.jetbrains.annotations.NotNull;

public class HorizonError {
    @NotNull
    public final String message;
    public final Throwable cause;

    public HorizonError(@NotNull String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

}
