package app.league2;

import com.selvoro.cartolafc.league.detail.classic.LordeTiaActivity;

import editorial.Editorial;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations choose where to go from a LordeTiaActivity for a given editorial. Both
 * arguments are non-null.
 */
public interface LordeTiaNavigator {

    void navigate(@NotNull LordeTiaActivity activity, @NotNull Editorial editorial);
}
