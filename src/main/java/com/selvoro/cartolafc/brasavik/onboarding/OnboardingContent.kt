/*
 * Builds the onboarding screen's Compose UI from the activity's observables and sends user actions
 * back to that activity. Each composition rebinds the activity's snackbar callback to this
 * scaffold state. League results, progress visibility and errors are collected as state and
 * passed, with tracking handlers, into BrasaVikOnboardingContent. Finishing sends a tracking
 * event, opens the app navigator and closes the activity.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import events.TrackingEvent
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OnboardingContent(private val activity: BrasaVikOnboardingActivity) {
    @Composable
    operator fun invoke() {
        val scaffoldState = rememberScaffoldState()
        // This is reassigned on every recomposition, so callers reach the scaffold state
        // remembered here. Each call starts a new main-thread coroutine that is not tied to the
        // composition.
        activity.scaffoldCallback = { message: Int ->
            CoroutineScope(Dispatchers.Main).launch {
                scaffoldState.showScaffoldSnackbar(activity, message)
            }
        }

        // Survives recompositions; onParticipateTap writes the tapped view model here, null
        // included.
        val participateDialog =
            remember { mutableStateOf<SponsoredLeagueParticipateViewModel?>(null) }

        val fetchLeaguesResult = activity.onboardingView.value.observable.observeAsState()

        // The event is sent and the next screen opened before the activity is finished.
        fun onClickFinish() {
            val event = TrackingEvent.Builder().apply {
                category = Category.LEAGUE.value
                action = Action.ONBOARDING.value
                label = Label.CONCLUDE.value
            }.build()
            activity.onboardingTracker.eventTracker.send(event)
            activity.appNavigator.value.open(activity)
            activity.finish()
        }

        fun onParticipateTap(viewModel: SponsoredLeagueParticipateViewModel?) {
            participateDialog.value = viewModel
            // A null view model still sets the dialog state and is tracked with label "0"; a
            // league with id 42 is tracked with label "42".
            val leagueId = viewModel?.leagueId ?: 0
            val event = TrackingEvent.Builder().apply {
                category = Category.LEAGUE.value
                action = Action.ONBOARDING.value
                label = leagueId.toString()
            }.build()
            activity.onboardingTracker.eventTracker.send(event)
        }

        val progressIndicatorVisibility = activity.visibilityController.value.observable.observeAsState()
        val errorPresenterView = activity.errorPresenter.value.errorObservable.observeAsState()

        BrasaVikOnboardingContent(
            onboardingActivity = activity,
            fetchLeaguesResult = fetchLeaguesResult,
            onParticipateTap = ::onParticipateTap,
            onFinishTap = ::onClickFinish,
            progressIndicatorVisibility = progressIndicatorVisibility,
            errorPresenterView = errorPresenterView,
            participateDialog = participateDialog,
            scaffoldState = scaffoldState,
            onCollapse = { activity.onboardingTracker.sendToggleDetails(it, false) },
            onExpand = { activity.onboardingTracker.sendToggleDetails(it, true) }
        )
    }
}
