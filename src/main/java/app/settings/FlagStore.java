/*
 * Declares named boolean flags that can be set and read back; reading a flag returns a Boolean
 * object, which may be null.
 */
package app.settings;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface FlagStore {
    Unit setFlag(@NotNull String name, boolean enabled);
    Boolean get(@NotNull String name);
}
