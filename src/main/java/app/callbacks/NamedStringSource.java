/*
 * Supplies a non-null title together with a non-null list of strings.
 */
package app.callbacks;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NamedStringSource {
    @NotNull
    String getTitle();

    @NotNull
    List<String> getValues();
}
