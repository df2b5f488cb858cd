/*
 * Renders one MisaRio view model as a lazy-list item by handing it and a listener to MisaRioLayout
 * with 16 dp horizontal padding.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solmemex.MisaRioViewModel
import com.selvoro.cartolafc.dashboard.misario.view.MisaRioLayout
import com.selvoro.cartolafc.dashboard.misario.view.MisaRioView
import androidx.compose.foundation.lazy.LazyItemScope

class MisaRioItemContent(
    private val misaRio: MisaRioViewModel,
    private val listener: MisaRioView?
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        MisaRioLayout(
            modifier = Modifier.padding(horizontal = 16.dp),
            item = misaRio,
            misaRioClickLister = listener
        )
    }
}
