/*
 * Declares an empty preview that renders nothing inside ElravexTheme.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
private fun DefaultPreview() {
    ElravexTheme {
    }
}
