/*
 * Wraps the matches block as a callable lazy-list item. It draws MatchesLayout with the stored
 * view model and passes the MatchesView listener on as the click handler.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.dashboard.matches.view.MatchesLayout
import com.selvoro.cartolafc.dashboard.matches.view.MatchesView
import com.selvoro.cartolafc.dashboard.matches.view.MatchesViewModel

internal class DashboardMatchesLazyItem(
    private val matches: MatchesViewModel,
    private val onClickMatchesListener: MatchesView,
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        // The only padding added here is 16 dp on the left and right; there is none above or
        // below.
        MatchesLayout(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp),
            item = matches,
            onClickMatchesListener = onClickMatchesListener,
        )
    }
}
