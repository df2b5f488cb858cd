/*
 * Singleton that reads a color resource resolved against the context's theme, passes the int
 * through l0_2.b and returns a long.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.ui.graphics.l0_2;

import org.jetbrains.annotations.NotNull;

public final class ColorResources {

    @NotNull
    public static final ColorResources INSTANCE = new ColorResources();

    public final long getColor2(@NotNull Context context, int id) {
        return l0_2.b(context.getResources().getColor(id, context.getTheme()));
    }
}
