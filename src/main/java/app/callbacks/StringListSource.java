/*
 * Supplies a list of strings, annotated never to be null.
 */
package app.callbacks;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface StringListSource {
    @NotNull
    List<String> getValues();
}
