/*
 * Looks up a string by resource id during composition, using the Resources from LocalResources; an
 * unknown id throws Resources.NotFoundException.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class StringResources {
    @NotNull
    public static final String stringResource(int id, Composer composer) {
        Function3 function3 = ComposerKt.a;
        return LocalResources.currentResources(composer).getString(id);
    }
}
