/*
 * Returns the Resources of the Context that is consumed from the composer.
 */
package app.ui.compose;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class LocalResources {
    @NotNull
    public static final Resources currentResources(Composer composer) {
        Function3 function3 = ComposerKt.a;
        // The value consumed here is discarded; only the second consume supplies the Context whose
        // Resources are returned.
        composer.consume(AndroidCompositionLocals_androidKt.a);
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getResources();
    }
}
