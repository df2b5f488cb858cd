package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.runtime.Composable

import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * Preview helper that renders the layout with no screen data.
 */
internal class DralelioActivityPreview2(private val activity: DralelioActivity) {

    @Composable
    fun Content() {
        // The layout is drawn inside the app theme rather than the default one.
        ElravexTheme {
            // All layout states fall back to their default values
            activity.DralelioActivityLayout()
        }
    }

}
