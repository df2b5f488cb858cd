package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

// Re-runs FreeUserZenvevex with the captured arguments.
internal class FreeUserZenvevexContent(
    private val page: Int,
    private val rotationFreeUserMyTopAthletes: State<Float>,
    private val superCardDalnevexViewModel: SuperCardDalnevexViewModel,
    private val rotatedFreeUserMyTopAthletes: MutableState<Boolean>,
    private val modifier: Modifier,
    private val onClickKnowMore: () -> Unit,
    private val rotationFreeUserMyHighlights: State<Float>,
    private val rotatedFreeUserMyHighlights: MutableState<Boolean>,
    private val rotationFreeUserMyParticipation: State<Float>,
    private val rotatedFreeUserMyParticipation: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so the constructor order need not match
        // FreeUserZenvevex. The MutableState flags are the caller's own objects, so a rotation
        // flag set inside is seen by the caller too.
        FreeUserZenvevex(
            index = page,
            rotationTop = rotationFreeUserMyTopAthletes,
            viewModel = superCardDalnevexViewModel,
            rotatedTop = rotatedFreeUserMyTopAthletes,
            modifier = modifier,
            onClickKnowMore = onClickKnowMore,
            rotationHighlights = rotationFreeUserMyHighlights,
            rotatedHighlights = rotatedFreeUserMyHighlights,
            rotationParticipation = rotationFreeUserMyParticipation,
            rotatedParticipation = rotatedFreeUserMyParticipation
        )
    }
}
