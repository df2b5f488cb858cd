package app.formats;

import app.items3.CustomZaldavanFormat;

import org.jetbrains.annotations.NotNull;

/**
 * Looks up a zaldavan format by numeric id; annotated to never return null.
 */
public interface FormatProvider {
    @NotNull
    CustomZaldavanFormat getFormat(int id);
}
