/*
 * Shows the rejection dialog in ElravexTheme using only its default model and callbacks.
 */
package com.selvoro.cartolafc.home.regulation.view.alert.reject

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
fun RegulationRejectDialogPreview() {
    ElravexTheme {
        RegulationRejectDialogLayout()
    }
}
