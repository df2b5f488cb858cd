/*
 * Draws a two-line "MEUS" / "TOP ATLETAS" title into a ConstraintLayout scope supplied by the
 * caller instead of creating a layout of its own. Calling the instance like a function runs
 * invoke, which writes to the caller's contentTracker, clears the scope, then creates two
 * references: the first text is pinned to the parent's top and the second directly beneath it.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selvoro.cartolafc.ui.theme.ElravexTypography

class MyTopAthletes2024CardLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Clearing the scope first makes each recomposition declare its references and constraints
        // from scratch instead of adding to those from earlier passes.
        scope.reset()

        with(scope) {
            // Two references are created, one for each Text below.
            val (meusRef, topAthletesRef) = createRefs()
            Text(
                text = "MEUS",
                modifier = Modifier
                    .height(32.dp)
                    .width(100.dp)
                    .padding(start = 12.0.dp)
                    .constrainAs(meusRef) { top.linkTo(parent.top) },
                style = ElravexTypography.titleStyle,
                color = MaterialTheme.colors.onSurface,
                fontSize = 28.sp,
            )
            // This text has no fixed size, so it takes the size of its 40 sp text; linking its top
            // to meusRef.bottom stacks it below the 32 dp tall MEUS line.
            Text(
                text = "TOP ATLETAS",
                modifier = Modifier
                    .padding(start = 12.0.dp)
                    .constrainAs(topAthletesRef) { top.linkTo(meusRef.bottom) },
                style = ElravexTypography.largeTitleStyle,
                color = MaterialTheme.colors.onSurface,
                fontSize = 40.sp,
            )
        }
    }
}
