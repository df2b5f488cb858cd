/*
 * Declares a source that returns a non-null list of custom formats.
 */
package app.items3;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ItemsSource {
    @NotNull List<CustomZaldavanFormat> get();
}
