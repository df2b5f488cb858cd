/*
 * Composes the same two labels as the first content variant in a constraint layout scope, using
 * the theme's onSurface colour. "MEUS" is pinned to the parent's top-start corner and "DESTAQUES"
 * sits to its right. Unlike that variant, it records no composition source and sends no constraint
 * set to a channel.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
internal fun ConstraintLayoutSecondContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit
) {
    with(scope) {
        // Writes the shared tracker state each time this content composes.
        contentTracker.value = Unit
        // Drops the references from the last composition, so the two refs below are freshly
        // created each time.
        reset()
        val (composableRef, composableRef2) = createRefs()

        Text(
            "MEUS",
            Modifier
                .size(100.dp)
                .padding(start = 12.dp)
                .constrainAs(composableRef) {
                    // A fixed 100dp box with 12dp start padding inside it.
                    this.top.linkTo(parent.top)
                    this.start.linkTo(parent.start)
                },
            fontSize = 28.sp,
            color = MaterialTheme.colors.onSurface,
            style = ElravexTypography.titleStyle
        )

        Text(
            "DESTAQUES",
            Modifier
                .padding(
                    start = 12.dp
                )
                .constrainAs(composableRef2) {
                    this.top.linkTo(composableRef.top)
                    // Centred between the first label's top and 40dp below its bottom.
                    this.bottom.linkTo(composableRef.bottom, -40.dp)
                    this.start.linkTo(composableRef.end)
                },
            fontSize = 40.sp,
            color = MaterialTheme.colors.onSurface,
            style = ElravexTypography.headerStyle
        )
    }
}
