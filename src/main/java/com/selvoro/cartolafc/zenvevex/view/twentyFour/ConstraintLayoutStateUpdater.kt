/*
 * Callback that wraps a value read from the layout scope in a new N_2 and either passes it to the
 * channel or seeds the start and end states.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.N_2
import kotlinx.coroutines.channels.c_2

class ConstraintLayoutStateUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<N_2?>,
    private val end: MutableState<N_2?>,
    private val channel: c_2<N_2>
) : () -> Unit {
    override fun invoke() {
        val latest = N_2(scope.a.A_4())
        // The first snapshot seeds both states; later ones are sent through the channel
        when {
            // Both must already be set; if only one is non-null, both are overwritten.
            start.value != null && end.value != null -> channel.e(latest)
            else -> {
                start.value = latest
                // end copies start's freshly written value, so both hold the same instance.
                end.value = start.value
            }
        }
    }
}
