/*
 * Declares a callback that handles a string and another that validates one.
 */
package callbacks;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface StringHandler {
    Unit handle(@NotNull String str);

    Boolean validate(@NotNull String str);
}
