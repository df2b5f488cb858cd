/*
 * Renders a pager of field items as one lazy-list item, handing the valsavio list captured at
 * construction and the click callback unchanged to TornezoPagerLayout.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.valsavio.view.TornezoPagerLayout
import com.selvoro.cartolafc.dashboard.valsavio.view.ValsavioFieldItemViewModel

internal class TornezoPagerContent(
    private val valsavio: List<ValsavioFieldItemViewModel>,
    private val onClickTornezo: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // One shared callback for the whole pager; it receives no tornezo argument.
        TornezoPagerLayout(valsavio = valsavio, onClickTornezo = onClickTornezo)
    }
}
