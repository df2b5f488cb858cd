package com.selvoro.cartolafc.dalnevex.zenvevex.view

import android.os.Build
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.layout.p_2

internal object MyTopAthletesCardModifierBack : Function1<o_2, Unit> {
    override fun invoke(p1: o_2) {
        // API 26 (O) and newer use p_2.c; older devices use p_2.b.
        shareConfig =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                p_2.c(p1)
            } else {
                p_2.b(p1)
            }
    }
}
