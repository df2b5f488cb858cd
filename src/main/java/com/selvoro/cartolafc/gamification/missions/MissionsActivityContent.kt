/*
 * Renders the missions screen by exposing the activity's state holders as Compose state and
 * passing them to the activity's layout function.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.selvoro.cartolafc.extensions.observeAsComposeState

internal class MissionsActivityContent(private val activity: MissionsActivity) {
    /**
     * The loading, participation and redeemed flags use false as their starting value, so the
     * layout gets a non-null Boolean for them; apiBaseUrl is a plain read, not observed state.
     */
    @Composable
    operator fun invoke() = activity.missionsActivityLayout(
        activity.errorPresenter.value.errorObservable.observeAsState(),
        activity.loadingStateHolder.value.observable.observeAsState(false),
        activity.rewardsStateHolder.value.resultLiveData.observeAsState(),
        activity.renviLinHolder.value.missionsData.observeAsState(),
        activity.participationStateHolder.value.hasData.observeAsState(false),
        activity.redeemedStateHolder.value.hasMissions.observeAsState(false),
        activity.renviLinHolder.value.updatedLabel.observeAsState(),
        activity.feedbackSentStateHolder.value.loading.observeAsComposeState(),
        apiBaseUrl = activity.coreServices.value.apiBaseUrl
    )
}
