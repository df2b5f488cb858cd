/*
 * Supplies the list of custom formats taken from FormatCatalog, and touches the catalog when
 * constructed.
 */
package app.items3;

import app.formats.FormatCatalog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DefaultItemsSource implements ItemsSource {

    public DefaultItemsSource() {
        // Makes sure the catalog is initialized up front
        FormatCatalog catalog = FormatCatalog.instance;
    }

    @Override
    @NotNull public final List<CustomZaldavanFormat> get() {
        // Returns the catalog's static list itself, so every call yields the same list object.
        return FormatCatalog.formats;
    }
}
