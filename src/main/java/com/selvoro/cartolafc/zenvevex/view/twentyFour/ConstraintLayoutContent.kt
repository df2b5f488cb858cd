/*
 * Composes two text labels in a constraint layout scope, "MEUS" pinned to the parent's top-start
 * corner and "DESTAQUES" placed beside it. On each composition it writes the tracker state,
 * records the composition source and rebuilds the scope's references. After each composition that
 * applies, a side effect sends the end constraint set, or else the start set, to the channel.
 * Callers share the tracker, source reference, channel and both constraint states with the rest of
 * the layout.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import kotlinx.coroutines.channels.Channel

@Composable
internal fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<ConstraintSet>,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>
) {
    with(scope) {
        // Writes the shared tracker state on every composition of this content.
        contentTracker.value = Unit
        // Records the source only while it is still unknown, so a source recorded earlier is never
        // overwritten.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints from the previous composition so that createRefs
        // starts again from an empty scope rather than adding to it.
        reset()
        val (composableRef, disposableRef) = createRefs()

        Text(
            "MEUS",
            Modifier
                .size(100.dp)
                .padding(start = 12.dp)
                .constrainAs(composableRef) {
                    // The first label is anchored only at the parent's top and start, so its
                    // position does not depend on the second label.
                    this.top.linkTo(parent.top)
                    this.start.linkTo(parent.start)
                },
            color = MaterialTheme.colors.f(),
            fontSize = 28.sp,
            style = ElravexTypography.titleStyle
        )

        Text(
            "DESTAQUES",
            Modifier
                .padding(
                    start = 12.dp
                )
                .constrainAs(disposableRef) {
                    this.top.linkTo(composableRef.top)
                    // Top and bottom are both linked, so the label is centred vertically in a
                    // span. The -40dp margin extends that span 40dp below the first label's
                    // bottom. For example, a 100dp-tall first label gives a span of 0 to 140dp.
                    this.bottom.linkTo(composableRef.bottom, -40.dp)
                    this.start.linkTo(composableRef.end)
                },
            color = MaterialTheme.colors.f(),
            fontSize = 40.sp,
            style = ElravexTypography.headerStyle
        )

        // Hands the current constraints to the animation channel after composition
        SideEffect(
            remember(scope, channel) {
                {
                    // The end set takes priority over the start set; if both are null, nothing is
                    // sent.
                    val constraintSet = end.value ?: start.value
                    if (constraintSet != null) {
                        // trySend does not suspend, and a send that fails because the channel is
                        // full or closed is dropped silently.
                        channel.trySend(constraintSet)
                    }
                }
            }
        )
    }
}
