/*
 * Composable content for a ConstraintLayout row with a 20dp icon pinned to the start, a title
 * placed 6dp after that icon, and a value pinned to the end. All three are centred vertically
 * between the parent's top and bottom. Before laying anything out, it sets contentTracker and
 * moves the composition source from Unknown to Content. After composing, it remembers a
 * ConstraintLayoutStateUpdater and hands it to SideEffect, which runs it after every successful
 * composition of this content.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.i0_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.N_2
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import kotlinx.coroutines.channels.c_2

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: i0_2<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: c_2<N_2>,
    private val start: MutableState<N_2?>,
    private val end: MutableState<N_2?>,
    private val iconId: Int,
    private val iconDescription: String,
    private val title: AnnotatedString,
    private val value: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Assigned on every invocation, so the tracker holds Unit once this content has run at
        // least once.
        contentTracker.value = Unit
        // Only the Unknown case is changed; any other source already recorded is left untouched.
        if (compositionSource.a == CompositionSource.Unknown) {
            compositionSource.a = CompositionSource.Content
        }
        scope.f()
        // The destructured title and value shadow the constructor properties, which is why the
        // Text calls below reach them through this@ConstraintLayoutContent.
        val (imageId, title, value) = scope.createRefs()
        ElravexImage(
            modifier = with(scope) {
                Modifier
                    .size(20.dp)
                    .constrainAs(imageId, ConstraintsIcon)
            },
            id = iconId,
            description = iconDescription
        )
        with(ElravexTypography) {
            Text(
                modifier = with(scope) {
                    // Keyed on imageId, so the title's constraint block is rebuilt only when the
                    // icon reference changes.
                    Modifier.constrainAs(title, remember(imageId) { ConstraintsTitleWithImage(imageId) })
                },
                text = this@ConstraintLayoutContent.title,
                color = MaterialTheme.colors.primary,
                fontSize = 12.sp,
                style = sectionTitleStyle
            )
            Text(
                modifier = with(scope) { Modifier.constrainAs(value, ConstraintsValue) },
                text = this@ConstraintLayoutContent.value,
                color = MaterialTheme.colors.primary,
                fontSize = 14.sp,
                style = this.sectionValueStyle
            )
        }
        // The updater is cached per scope and channel, so start and end are the ones captured when
        // those keys were first seen.
        remember(scope, channel) { ConstraintLayoutStateUpdater(scope, start, end, channel) }
            .also { SideEffect(it) }
    }
}
