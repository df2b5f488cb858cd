/*
 * A single yes-or-no check on a non-null string value.
 */
package app.validation2;

import org.jetbrains.annotations.NotNull;

public interface Validator {

    boolean isValid(@NotNull String str);
}
