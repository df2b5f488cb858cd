/*
 * Holds one eagerly created shared instance in a static final field.
 */
package common.singleton;

import org.jetbrains.annotations.NotNull;

public final class Singleton {
    @NotNull
    public static final Singleton INSTANCE = new Singleton();
}
