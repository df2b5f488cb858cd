package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.pill

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * Ended-tornezo preview, wrapped in ElravexTheme so the MaterialTheme colors used here resolve.
 */
@Preview
@Composable
private fun TornezoStatusPillClosedPreview() {
    ElravexTheme {
        TornezoStatusPillLayout(
            pillViewModel = TORNEZO_STATUS_PILL_VIEW_MODEL_TORNEZO_ENDED
        )
    }
}
