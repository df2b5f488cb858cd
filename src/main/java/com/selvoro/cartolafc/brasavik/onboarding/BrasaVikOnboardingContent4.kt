/*
 * Keeps the arguments of the activity's content composable from construction. When invoke runs, it
 * passes all six back in the same order, so that content can be called again through a plain
 * object.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.brasavik.onboarding.view.item.BrasaVikItemViewModel
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

/**
 * Recomposes [BrasaVikOnboardingActivity.BrasaVikOnboardingContent].
 */
class BrasaVikOnboardingContent4(
    private val activity: BrasaVikOnboardingActivity,
    private val modifier: Modifier,
    private val itemsState: State<List<BrasaVikItemViewModel>?>,
    private val onClickItem: (SponsoredLeagueParticipateViewModel) -> Unit,
    private val onClickFinish: () -> Unit,
    private val onShow: (Int) -> Unit,
    private val onHidden: (Int) -> Unit
) {
    @Composable
    fun invoke() {
        // The order must match the activity's parameters, since onShow and onHidden share a type.
        activity.BrasaVikOnboardingContent(modifier, itemsState, onClickItem, onClickFinish, onShow, onHidden)
    }
}
