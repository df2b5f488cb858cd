/*
 * Renders the dialog inside the app theme for preview tooling, leaving every callback at its no-op
 * default.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
@Preview
private fun DefaultPreview() {
    ElravexTheme {
        MinimumToValueFreeDialogLayout()
    }
}
