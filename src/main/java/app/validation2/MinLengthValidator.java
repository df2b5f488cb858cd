/*
 * Accepts strings at least three characters long; it is shared as a single instance.
 */
package app.validation2;

import org.jetbrains.annotations.NotNull;

public final class MinLengthValidator implements Validator {

    @NotNull
    public static final MinLengthValidator INSTANCE = new MinLengthValidator();

    @Override
    public final boolean isValid(@NotNull String value) {
        // length counts UTF-16 units, so "abc" passes and "ab" fails.
        return value.length() >= 3;
    }
}
