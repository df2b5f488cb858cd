/*
 * Previews the tornezo layout with its built-in sample data inside the app theme, on a 375 by 1024
 * dp canvas.
 */
package com.selvoro.cartolafc.dalnevex.dralelio.view.tornezo

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview(
    widthDp = 375,
    heightDp = 1024
)
@Composable
internal fun DralelioPlaceHolderPreview() {
    ElravexTheme {
        DralelioTornezoLayout()
    }
}
