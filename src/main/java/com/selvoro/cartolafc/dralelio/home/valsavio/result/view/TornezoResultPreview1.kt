/*
 * Previews TornezoResultLayout inside ElravexTheme, using only its default sample championship
 * data.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.result.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun TornezoResultPreview() {
    ElravexTheme {
        TornezoResultLayout()
    }
}
