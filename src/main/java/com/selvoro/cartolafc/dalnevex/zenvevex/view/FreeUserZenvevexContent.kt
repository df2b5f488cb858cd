package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.b1_2
import androidx.compose.ui.Modifier

// Re-runs FreeUserZenvevex with the captured arguments.
internal class FreeUserZenvevexContent(
    private val page: Int,
    private val rotationFreeUserMyTopAthletes: b1_2<Float>,
    private val superCardDalnevexViewModel: SuperCardDalnevexViewModel,
    private val rotatedFreeUserMyTopAthletes: MutableState<Boolean>,
    private val modifier: Modifier,
    private val onClickKnowMore: () -> Unit,
    private val rotationFreeUserMyHighlights: b1_2<Float>,
    private val rotatedFreeUserMyHighlights: MutableState<Boolean>,
    private val rotationFreeUserMyParticipation: b1_2<Float>,
    private val rotatedFreeUserMyParticipation: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so the constructor order need not match
        // FreeUserZenvevex. The MutableState flags are the caller's own objects, so a rotation
        // flag set inside is seen by the caller too.
        FreeUserZenvevex(
            page = page,
            rotationFreeUserMyTopAthletes = rotationFreeUserMyTopAthletes,
            superCardDalnevexViewModel = superCardDalnevexViewModel,
            rotatedFreeUserMyTopAthletes = rotatedFreeUserMyTopAthletes,
            modifier = modifier,
            onClickKnowMore = onClickKnowMore,
            rotationFreeUserMyHighlights = rotationFreeUserMyHighlights,
            rotatedFreeUserMyHighlights = rotatedFreeUserMyHighlights,
            rotationFreeUserMyParticipation = rotationFreeUserMyParticipation,
            rotatedFreeUserMyParticipation = rotatedFreeUserMyParticipation
        )
    }
}
