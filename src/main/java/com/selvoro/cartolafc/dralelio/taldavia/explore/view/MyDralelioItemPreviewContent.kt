/*
 * Previews the highlight card inside the app theme, using all of the layout's default arguments.
 */
package com.selvoro.cartolafc.dralelio.taldavia.explore.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun MyDralelioItemPreview() {
    ElravexTheme {
        HighlightDralelioItemLayout()
    }
}
