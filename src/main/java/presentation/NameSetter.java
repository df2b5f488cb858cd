/*
 * Declares one method through which a caller supplies a non-null name.
 */
package presentation;

import org.jetbrains.annotations.NotNull;

public interface NameSetter {
    void setName(@NotNull final String name);
}
