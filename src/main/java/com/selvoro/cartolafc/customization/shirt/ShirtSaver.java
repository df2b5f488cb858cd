/*
 * Saves a shirt's format id, pattern id and three color strings for a ShirtActivity.
 */
package com.selvoro.cartolafc.customization.shirt;

import org.jetbrains.annotations.NotNull;

public interface ShirtSaver {
    void saveShirt(@NotNull ShirtActivity activity, int format, int pattern, @NotNull String backgroundColor, @NotNull String primaryColor, @NotNull String secondaryColor);
}
