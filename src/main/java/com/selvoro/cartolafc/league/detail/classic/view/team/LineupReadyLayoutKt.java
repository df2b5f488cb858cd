/*
 * Composable with the same flow as the not-ready layout, using another group key and
 * Colors.lineupReadyBackground. It replaces missing arguments with defaults, skips based on a
 * bitmask of argument states, and caches a wrapper around onClick before everything goes to s_2.a.
 */
package com.selvoro.cartolafc.league.detail.classic.view.team;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.s_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.i0_2;
import androidx.compose.ui.Modifier;

import com.selvoro.cartolafc.ui.theme.Colors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import shape.Corners;

public final class LineupReadyLayoutKt {

    public static final void LineupReadyLayout(int changed, int defaults, Composer composer, Modifier modifier, Function0 onClick) {
        ComposerImpl composer2 = composer.h(-324619592);
        // Bit 1 of defaults flags the modifier as omitted, which writes 6 into the 0xe slot;
        // otherwise, if changed leaves that slot at 0, composer2.K picks 4 or 2.
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.K(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The onClick slot is 0x70: an omitted callback sets 0x30, while a supplied one with no
        // prior state gets 32 or 16 from composer2.y.
        int defaultOnClick = defaults & 2;
        if (defaultOnClick != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.y(onClick) ? 32 : 16;
        }
        // Skip when nothing changed and the composer allows skipping
        if ((dirty & 0x5b) == 18 && composer2.i()) {
            composer2.E();
        } else {
            if (defaultModifier != 0) {
                modifier = Modifier.a_2.c;
            }
            if (defaultOnClick != 0) {
                onClick = LineupReadyLayoutKt$LineupReadyLayout$1.INSTANCE;
            }
            Function3 traceHook = ComposerKt.a;
            Modifier sizedModifier = SizeKt.t(modifier, null, 3);
            composer2.v(-2141226731);
            int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composer2.h0();
            if (onClickChanged != 0 || remembered == Composer.a_2.a) {
                remembered = new LineupReadyLayoutKt$LineupReadyLayout$2$1(onClick);
                composer2.L0(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            composer2.W(false);
            s_2.a(ClickableKt.c(sizedModifier, false, clickHandler, 7), Corners.rounded(16), Colors.lineupReadyBackground, null, 0,
                    ComposableSingletons$LineupReadyLayoutKt.a, composer2, 1769472, 24);
        }
        // When composer2.Z() is non-null, its d field receives a lambda holding modifier and
        // onClick after default substitution, plus the original changed and defaults.
        i0_2 scopeUpdateScope = composer2.Z();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new LineupReadyLayoutKt$LineupReadyLayout$3(modifier, onClick, changed, defaults);
        }
    }
}
