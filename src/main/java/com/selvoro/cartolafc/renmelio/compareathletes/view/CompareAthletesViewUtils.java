/*
 * Two static helpers: one closes a fixed run of composer calls, the other adds up sizes.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view;

import androidx.compose.runtime.g_2;

import com.google.android.gms.internal.pal.zzach;

public final class CompareAthletesViewUtils {
    /**
     * The five calls always run in the same order: J, J, p, J, J.
     */
    public static void endComposeGroups(g_2 composer) {
        composer.J();
        composer.J();
        composer.p();
        composer.J();
        composer.J();
    }

    public static int sumOfSizes(int i, int i2, int i3, int i4) {
        // Only i passes through zzach.zzA. i2, i3 and i4 are added unchanged, and int overflow
        // wraps.
        return zzach.zzA(i) + i3 + i4 + i2;
    }
}
