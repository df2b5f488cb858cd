/*
 * Emits the MINHA and PARTICIPAÇÃO texts inside a constraint layout. On each run that is not
 * skipped, it also marks the composition source as content and passes a remembered effect lambda
 * to composer.r. That effect sends scope into channel when start and end are both non-null. Two
 * lambdas are kept through the composer: the second text's constraints, rebuilt when myRef
 * changes, and the effect, rebuilt when scope or channel changes.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import U.x_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.Colors
import androidx.compose.material.ColorsKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import kotlinx.coroutines.channels.Channel

/**
 * Content lambda for a constraint layout. It stacks "PARTICIPAÇÃO" directly below "MINHA" on a
 * shared start edge, then offers the scope to channel once start and end are both set.
 */
class MyParticipation2024ConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintLayoutScope>,
    private val start: MutableState<*>,
    private val end: MutableState<*>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.i()) {
            composer.E()
        } else {
            contentTracker.value = Unit
            val compositionSource = compositionSource
            // Only an Unknown source is replaced, so a source already set to another value stays
            // as it is across runs.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            scope.f()
            composer.M(-1956828703)
            // The first reference is tied to the parent's top and start. The second is tied to the
            // first reference's bottom and start.
            val (myRef, participationRef) = scope.e()
            val padding = 12f
            val myModifier = ConstraintLayoutScope.c(
                PaddingKt.j(SizeKt.t(SizeKt.g(Modifier, 32f), 100f), padding, 0f, 0f, 0f, 14),
                myRef
            ) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            val localColors = ColorsKt.a
            TextKt.b(
                "MINHA", myModifier, (composer.N(localColors) as Colors).f(), x_2.b(28),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ElravexTypography.smallHeadline, composer, 3078, 0, 65520
            )
            // PARTICIPAÇÃO uses the same 12f value through PaddingKt.j, but unlike MINHA it gets
            // no SizeKt calls.
            val participationPadding = PaddingKt.j(Modifier, padding, 0f, 0f, 0f, 14)
            composer.M(629639514)
            // Constraints block is remembered while the reference stays the same
            val refChanged = composer.L(myRef)
            var rememberedConstraints = composer.w()
            if (refChanged || rememberedConstraints === Composer.a_2.a) {
                // This link stacks PARTICIPAÇÃO below MINHA.
                val constraints: ConstrainScope.() -> Unit = {
                    top.linkTo(myRef.bottom)
                    start.linkTo(myRef.start)
                }
                rememberedConstraints = constraints
                composer.o(rememberedConstraints)
            }
            // The cast holds because this slot only receives the constraints lambda stored just
            // above.
            @Suppress("UNCHECKED_CAST")
            val participationConstraints = rememberedConstraints as ConstrainScope.() -> Unit
            composer.G()
            val participationModifier = ConstraintLayoutScope.c(participationPadding, participationRef, participationConstraints)
            TextKt.b(
                "PARTICIPAÇÃO", participationModifier, (composer.N(localColors) as Colors).f(), x_2.b(40),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ElravexTypography.largeHeadline, composer, 3078, 0, 65520
            )
            composer.G()
            // Kotlin's or on Booleans does not short-circuit, so composer.y is called for both
            // scope and channel on every run.
            val invalid = composer.y(scope) or composer.y(channel)
            var rememberedEffect = composer.w()
            if (invalid || rememberedEffect === Composer.a_2.a) {
                val effect: () -> Unit = {
                    if (start.value != null && end.value != null) {
                        // trySend does not suspend. If the channel cannot take the element, the
                        // returned failure is ignored and this scope is dropped.
                        channel.trySend(scope)
                    }
                }
                rememberedEffect = effect
                composer.o(rememberedEffect)
            }
            @Suppress("UNCHECKED_CAST")
            composer.r(rememberedEffect as () -> Unit)
        }
    }
}
