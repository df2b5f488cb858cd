/*
 * Builds the same crest, title and value column as ConstraintLayoutContent inside a
 * ConstraintLayout scope, but it takes no compositionSource, start, end or channel and passes no
 * update to r(). On each full run, invoke writes contentTracker, takes three handles from the
 * scope, caches the crest-dependent title block, and emits a column node that holds two texts.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.c_2
import androidx.compose.ui.i_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selvoro.cartolafc.ui.theme.ElravexImageKt
import com.selvoro.cartolafc.ui.theme.ElravexTypography

class ConstraintLayoutContentNoInline(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val urlCrest: String,
    private val iconDescription: String,
    private val iconId: Int,
    private val title: AnnotatedString,
    private val value: String,
    private val valueDescription: String,
) :
    kotlin.jvm.functions.Function2<Composer, Int, Unit> {

    /**
     * With i = 2 the test passes and the body is skipped when i() is true; with i = 3, or with any
     * value whose low two bits are not 2, the body runs.
     */
    override fun invoke(composer: Composer, i: Int) {
        // Skip the content when nothing changed since the last composition
        if ((i and 3) == 2 && composer.i()) {
            composer.E()
        } else {
            // ConstraintLayoutMeasurePolicy reads a contentTracker in d(). When both receive the
            // same state, this write links each full run to the measure pass.
            contentTracker.value = Unit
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
            // All colors come from f() on the one ColorsKt.a value. The sizes are 12 for the
            // title, 14 for the value and 8 for the description, which also reuses labelStyle.
            val titleColor = (composer.N(colorsLocal) as w_2).f()
            val titleSize = x_2.b(12)
            composer.M(1992632566)
            // TitleConstraintBlock captures crest, so a fresh one is made and stored through o()
            // when L(crest) returns true or when w() still holds the Composer.a_2.a marker;
            // otherwise the stored block is reused.
            val crestChanged = composer.L(crest)
            var titleConstraints = composer.w()
            if (crestChanged || titleConstraints === Composer.a_2.a) {
                titleConstraints = TitleConstraintBlock(crest)
                composer.o(titleConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val titleConstraintBlock = titleConstraints as (Any?) -> Unit
            // Closes the M(1992632566) group, which holds only the cached title block.
            composer.G()
            val titleModifier = ConstraintLayoutScope.c(modifier, textTitle, titleConstraintBlock)
            TextKt.c(
                title, titleModifier, titleColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, labelStyle, composer, 3072, 0, 131056
            )

            // Column node holding the value and its description
            val valueModifier = ConstraintLayoutScope.c(modifier, textValue, ColumnConstraintLambda)
            val horizontalAlignment = c_2.a_2.o
            val columnPolicy = n_2.a(g_2.c, horizontalAlignment, composer, 48)
            val compoundKeyHash = composer.H()
            val localMap = composer.m()
            val materializedModifier = ComposedModifierKt.c(composer, valueModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.j() !is androidx.compose.runtime.f_2) {
                androidx.compose.runtime.g_2.b()
            }
            composer.B()
            // D(nodeFactory) runs only when f() is true; on the other branch n() is called and the
            // factory is not touched.
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.n()
            }
            Updater.b(composer, columnPolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val keyHashUpdater = ComposeUiNode.Companion.j
            // Skipped on a later run where f() is false and the hash equals the value from w().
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

            // p() closes the column node begun with B(); G() then ends the M(1641366030) group
            // opened near the top.
            composer.p()
            composer.G()
        }
    }
}
