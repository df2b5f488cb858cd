package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.ui.geometry.Rect
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards

/**
 * Captures everything ProUserZenvevex needs so it can be invoked later as a composable; each
 * section has its own rotation value and rotated flag.
 */
internal class ProUserZenvevexContent(
    private val card: MyTopAthletesCards,
    private val rotationMyParticipation: State<Float>,
    private val superCardDalnevexViewModel: SuperCardDalnevexViewModel,
    private val rotatedMyParticipation: MutableState<Boolean>,
    private val modifier: Modifier,
    private val onClickSendRotateAnalytics: (String, Boolean?) -> Unit,
    private val onClickShare: (String, Rect?, View?, Boolean?) -> Unit,
    private val shareView: View,
    private val rotationMyHighlights: State<Float>,
    private val rotatedMyHighlights: MutableState<Boolean>,
    private val rotationMyTopAthletes: State<Float>,
    private val rotatedMyTopAthletes: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so this order must match ProUserZenvevex' parameters;
        // swapping two of the same type still compiles.
        com.selvoro.cartolafc.dalnevex.zenvevex.view.ProUserZenvevex(
            card,
            rotationMyParticipation,
            superCardDalnevexViewModel,
            rotatedMyParticipation,
            modifier,
            onClickSendRotateAnalytics,
            onClickShare,
            shareView,
            rotationMyHighlights,
            rotatedMyHighlights,
            rotationMyTopAthletes,
            rotatedMyTopAthletes
        )
    }
}
