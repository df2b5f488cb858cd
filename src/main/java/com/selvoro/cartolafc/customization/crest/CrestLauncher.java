/*
 * Contract for starting the next crest step from CrestActivity with the chosen ids and four color
 * strings. The start goes through the given ActivityResultLauncher, so the result comes back to
 * the activity.
 */
package com.selvoro.cartolafc.customization.crest;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import org.jetbrains.annotations.NotNull;

public interface CrestLauncher {
    void launch(@NotNull CrestActivity receiver, int formatId, int patternId,
        int ornamentId, @NotNull String backgroundColor, @NotNull String primaryColor, @NotNull String secondaryColor,
        @NotNull String borderColor, @NotNull ActivityResultLauncher<Intent> launcher);
}
