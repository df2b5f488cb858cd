/*
 * Reads a color resource during composition, taking the Context from the composer.
 */
package app.ui.compose;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.l0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function3;

public final class ComposeColorResources {
    public static final long colorResource(int id, Composer composer) {
        Function3 function3 = ComposerKt.a;
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        // On API 23 and up the theme-aware lookup is used; older devices fall back to the
        // single-argument getColor, which takes no theme. Both results go through l0_2.b.
        return Build.VERSION.SDK_INT >= 23 ? ColorResources.INSTANCE.getColor2(context, id) : l0_2.b(context.getResources().getColor(id));
    }
}
