/*
 * Builds one constrained entry: a crest image sized with 20f, a title text, and a column with a
 * value above its description, each bound to its own handle from the scope. The work happens in
 * invoke, which the caller runs as a (Composer, Int) -> Unit. Every full run writes
 * contentTracker, moves compositionSource from Unknown to Content, and ends by passing a cached
 * ConstraintSetUpdate over scope, start, end and channel to the composer's r(). The title's
 * constraint block is also cached, keyed on the crest handle it captures.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import U.x_2
import androidx.compose.animation.q_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.material.ColorsKt
import androidx.compose.material.TextKt
import androidx.compose.material.w_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.I_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.i_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.i0_2
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import com.selvoro.cartolafc.ui.theme.ElravexImageKt
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import kotlinx.coroutines.channels.c_2

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: i0_2,
    private val scope: ConstraintLayoutScope,
    private val channel: c_2,
    private val start: MutableState<ConstraintSetForInlineDsl?>,
    private val end: MutableState<ConstraintSetForInlineDsl?>,
    private val urlCrest: String,
    private val iconDescription: String,
    private val iconId: Int,
    private val title: AnnotatedString,
    private val value: String,
    private val valueDescription: String,
) : (Composer, Int) -> Unit {

    /**
     * How the test works out: with i = 6, 6 and 3 = 2, so the body is skipped if i() is also true;
     * with i = 7 the result is 3, so the body always runs.
     */
    override fun invoke(composer: Composer, i: Int) {
        // Skip the content when nothing changed since the last composition
        if ((i and 3) == 2 && composer.i()) {
            composer.E()
        } else {
            contentTracker.value = Unit
            // Only Unknown is replaced, so later runs leave Content, or any other value, as it is.
            if (compositionSource.a == CompositionSource.Unknown) {
                compositionSource.a = CompositionSource.Content
            }
            // Calls on the scope keep a fixed order: f(), then the M(1641366030) group, then e(),
            // then three d() calls whose results become the crest, title and value handles, in
            // that order.
            scope.f()
            composer.M(1641366030)
            scope.e()
            val crest = scope.d()
            val textTitle = scope.d()
            val textValue = scope.d()
            val modifier = i_2.a_2.a

            val crestModifier = ConstraintLayoutScope.c(SizeKt.p(modifier, 20f), crest, CrestConstraintLambda)
            ElravexImageKt.ElravexImage(
                urlCrest, iconDescription, crestModifier, false, iconId, null, null, 0.0f,
                null, composer, 0, 488
            )

            val labelStyle = ElravexTypography.labelTextStyle
            val colorsLocal = ColorsKt.a
            val titleColor = (composer.N(colorsLocal) as w_2).f()
            val titleSize = x_2.b(12)
            composer.M(1992632566)
            // The block stored through w() is reused only while L(crest) is false and the slot
            // does not hold the Composer.a_2.a marker. On the first run the slot holds the marker,
            // so a TitleConstraintBlock over the current crest is built and stored with o().
            val crestChanged = composer.L(crest)
            var titleConstraints = composer.w()
            val empty = Composer.a_2.a
            if (crestChanged || titleConstraints === empty) {
                titleConstraints = TitleConstraintBlock(crest)
                composer.o(titleConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val titleConstraintBlock = titleConstraints as (Any?) -> Unit
            composer.G()
            val titleModifier = ConstraintLayoutScope.c(modifier, textTitle, titleConstraintBlock)
            TextKt.c(
                title, titleModifier, titleColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, labelStyle, composer, 3072, 0, 131056
            )

            // Column node holding the value and its description
            val valueModifier = ConstraintLayoutScope.c(modifier, textValue, ColumnConstraintLambda)
            val horizontalAlignment = androidx.compose.ui.c_2.a_2.o
            val columnPolicy = n_2.a(g_2.c, horizontalAlignment, composer, 48)
            val compoundKeyHash = composer.H()
            val localMap = composer.m()
            val materializedModifier = ComposedModifierKt.c(composer, valueModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.j() !is androidx.compose.runtime.f_2) {
                androidx.compose.runtime.g_2.b()
            }
            composer.B()
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.n()
            }
            Updater.b(composer, columnPolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val keyHashUpdater = ComposeUiNode.Companion.j
            // The key hash goes to q_2.a when f() is true or when w() yields a different value; a
            // later run with the same hash skips this step.
            if (composer.f() || composer.w() != compoundKeyHash) {
                q_2.a(compoundKeyHash, composer, compoundKeyHash, keyHashUpdater)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)

            val valueStyle = ElravexTypography.valueTextStyle
            val valueColor = (composer.N(colorsLocal) as w_2).f()
            val valueSize = x_2.b(14)
            TextKt.b(
                value, null, valueColor, valueSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                valueStyle, composer, 3072, 0, 65522
            )
            val descriptionColor = (composer.N(colorsLocal) as w_2).f()
            val descriptionSize = x_2.b(8)
            TextKt.b(
                valueDescription, null, descriptionColor, descriptionSize, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, labelStyle, composer, 3072, 0, 65522
            )

            // p() ends the column node opened by B(), which makes both texts its children; G()
            // then closes the M(1641366030) group.
            composer.p()
            composer.G()
            // Boolean or does not short-circuit, so y() sees both scope and channel on every run.
            // A new update is built if either call returns true or if the slot is empty.
            val target = composer.y(scope) or composer.y(channel)
            var property = composer.w()
            if (target || property === empty) {
                property = ConstraintSetUpdate(scope, start, end, channel)
                composer.o(property)
            }
            @Suppress("UNCHECKED_CAST")
            val sideEffect = property as Function0<Unit>
            I_2.a
            composer.r(sideEffect)
        }
    }
}
