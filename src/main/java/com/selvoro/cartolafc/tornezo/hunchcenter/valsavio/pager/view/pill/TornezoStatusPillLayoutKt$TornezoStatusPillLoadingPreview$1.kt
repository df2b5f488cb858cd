/*
 * Previews the loading state by copying the error model with a null image, which shows the
 * spinner, and a loading label, inside ElravexTheme so the MaterialTheme colors resolve.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.pill

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
private fun TornezoStatusPillLoadingPreview() {
    ElravexTheme {
        TornezoStatusPillLayout(
            pillViewModel = TORNEZO_STATUS_PILL_VIEW_MODEL_ERROR.copy(
                imageUrl = null,
                text = "Carregando...",
            ),
        )
    }
}
