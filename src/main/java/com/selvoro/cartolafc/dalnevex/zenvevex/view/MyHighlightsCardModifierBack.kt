package com.selvoro.cartolafc.dalnevex.zenvevex.view

import android.os.Build
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow

internal object MyHighlightsCardModifierBack : Function1<LayoutCoordinates, Unit> {
    override fun invoke(p1: LayoutCoordinates) {
        // API 26 (O) and newer use the bounds in the window; older devices the bounds in the root.
        shareConfig =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                p1.boundsInWindow()
            } else {
                p1.boundsInRoot()
            }
    }
}
