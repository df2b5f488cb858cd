/*
 * Callback that receives one string value, annotated never null.
 */
package app.callbacks;

import org.jetbrains.annotations.NotNull;

public interface StringConsumer {
    void accept(@NotNull String value);
}
