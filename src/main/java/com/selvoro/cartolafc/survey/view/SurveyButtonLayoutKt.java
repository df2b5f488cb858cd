/*
 * Draws a survey button through the Compose material Button, with 8-unit rounded top corners,
 * square bottom corners and shared button content. The changed and defaults bitmasks record, per
 * parameter, whether it was omitted and what is known of its change, which decides whether the
 * body can be skipped.
 */
package com.selvoro.cartolafc.survey.view;

import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import shape.RoundedCornerShapes;

public final class SurveyButtonLayoutKt {

    public static final void SurveyButtonLayout(int changed, int defaults, Composer composer, Modifier modifier, Function0 function0) {
        ComposerImpl composerImpl = composer.h(-863603679);
        int modifierDefault = defaults & 1;
        int i3;
        Modifier mod;
        // Bit 1 of defaults means the modifier was omitted; its slot (mask 14) is then set to 6,
        // and the default is applied only on the drawing path.
        if (modifierDefault != 0) {
            i3 = changed | 6;
            mod = modifier;
        } else if ((changed & 14) == 0) {
            mod = modifier;
            i3 = (composerImpl.K(modifier) ? 4 : 2) | changed;
        } else {
            mod = modifier;
            i3 = changed;
        }
        int onClickDefault = defaults & 2;
        Function0 onClickDef;
        if (onClickDefault != 0) {
            i3 |= 48;
            onClickDef = function0;
        } else if ((changed & 112) == 0) {
            onClickDef = function0;
            i3 |= composerImpl.y(function0) ? 32 : 16;
        } else {
            onClickDef = function0;
        }
        // Skips only when the checked bits equal 18, e.g. changed = 0 with both defaults gives i3
        // = 54 and 54 & 91 = 18, and composerImpl.i() is true.
        if ((i3 & 91) == 18 && composerImpl.i()) {
            composerImpl.E();
        } else {
            if (modifierDefault != 0) {
                mod = Modifier.Companion.c;
            }
            if (onClickDefault != 0) {
                onClickDef = SurveyButtonLayoutKt$SurveyButtonLayout$1.INSTANCE;
            }
            Function3 composerMarker = ComposerKt.a;
            // Rounded top corners, square bottom corners
            float topCorner = 8;
            float bottomCorner = 0;
            // The shifts swap the two parameter slots into Button's order, onClick first: with i3
            // = 54, i3 >> 3 & 14 = 6 and i3 << 3 & 112 = 48.
            ButtonKt.a(onClickDef, mod, false, null, null,
                    RoundedCornerShapes.roundedCornerShape(topCorner, topCorner, bottomCorner, bottomCorner), null, null, null,
                    ComposableSingletons$SurveyButtonLayoutKt.surveyButtonContent, composerImpl,
                    i3 >> 3 & 14 | 805306368 | i3 << 3 & 112, 476);
        }
        // Runs on both paths and, when a scope exists, stores the current arguments and the
        // original bitmasks so the function can run again.
        RecomposeScopeImpl scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new SurveyButtonLayoutKt$SurveyButtonLayout$2(mod, onClickDef, changed, defaults);
        }
    }
}
