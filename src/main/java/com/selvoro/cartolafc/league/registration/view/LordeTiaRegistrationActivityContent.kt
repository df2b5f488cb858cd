/*
 * Builds the league registration screen in Compose for both creating and editing a league, wiring
 * each presenter's observable on the activity into Compose state and handing that state plus
 * callbacks to LordeTiaRegistrationActivityLayout. The league name is observed by hand so that its
 * first emitted value can also be stored in activity.leagueSlug. The other fields are read through
 * observeAsComposeState or observeAsState. When onReset fires, both CREATION and EDITION check the
 * name first, then the description, on an AuthCoroutineScope with the IO dispatcher. CREATION then
 * navigates with a CreatedLeagueNavigationBundle and logs an analytics event, while EDITION calls
 * the edit controller.
 */
package com.selvoro.cartolafc.league.registration.view

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.registration.actionbutton.view.CreatedLeagueNavigationBundle
import com.selvoro.cartolafc.league.registration.navigator.Type
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import app.analytics.Event
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import league.registration.nav.LeagueCreatedNavigator

@Composable
internal fun LordeTiaRegistrationActivityContent(activity: LordeTiaRegistrationActivity) {
    // Holds the latest league name, starting as null until the name presenter emits.
    val leagueNameState = remember { mutableStateOf<String?>(null) }
    // Keyed on activity, so the observer is registered once per activity instance rather than on
    // every recomposition.
    remember(activity) {
        activity.namePresenter.observable.observe(activity) { leagueName ->
            // The first emitted name is kept as the league's original name for validation
            if (activity.leagueSlug == null) {
                activity.leagueSlug = leagueName
            }

            leagueNameState.value = leagueName
        }
    }

    val leagueDescriptionTextState = activity.descriptionPresenter.observable.observeAsComposeState()

    val leaguePrivacySelectedItemState = activity.privacyPresenter.observable.observeAsComposeState()

    val selectedCaptainModeState = activity.captainModePresenter.observable.observeAsComposeState()

    val scaffoldState = rememberScaffoldState()
    val messageState = activity.editPresenter.messageObservable.observeAsComposeState()
    // A pending message is shown as a snackbar from a coroutine, because showSnackbar suspends.
    // The state is then set back to null so the same message is not handled again on the next
    // recomposition.
    messageState.value?.let { message ->
        CoroutineScope(Dispatchers.Main).launch {
            scaffoldState.snackbarHostState.showSnackbar(message)
        }

        messageState.value = null
    }

    LordeTiaRegistrationActivityLayout(
        lordeTiaRegistrationActivity = activity,
        showError = activity.errorPresenter.errorObservable.observeAsState(),
        showLoadingView = activity.loadingPresenter.observable.observeAsState(),
        leagueName = leagueNameState,
        leagueNameError = activity.leagueNameErrorPresenter.nameError.observeAsState(),
        leagueNameValid = activity.leagueNameErrorPresenter.nameValid.observeAsComposeState(),
        leagueDescriptionText = leagueDescriptionTextState,
        leagueDescriptionError = activity.leagueDescriptionErrorPresenter.message.observeAsState(),
        leaguePrivacySelectedItem = leaguePrivacySelectedItemState,
        selectedCaptainMode = selectedCaptainModeState,
        buttonConfiguration = getButtonPresenter(activity).buttonConfiguration.observeAsState(),
        scaffoldState = scaffoldState,
        onItemSelected = {
            activity.validatePrivacyController.model.selectItem()
        },
        onSelectCaptainMode = {
            activity.validateCaptainModeController.settings.selectItem()
        },
        onReset = {
            when (activity.type) {
                Type.CREATION -> {
                    AuthCoroutineScope(Dispatchers.IO).launch {
                        // The validation result is awaited before anything else runs. A null name
                        // is sent as an empty string, and leagueSlug stays null if the name
                        // presenter has not emitted yet.
                        val validateNameSubmittedSuccessfully = activity.validateLeagueNameController.validateName(
                            leagueSlug = activity.leagueSlug,
                            name = leagueNameState.value.orEmpty()
                        ).await()

                        if (validateNameSubmittedSuccessfully) {
                            // The description is submitted only after the name passed, so a
                            // rejected name stops the chain before the description is checked.
                            val validateDescriptionSubmittedSuccessfully = activity.validateLeagueDescriptionController.submit(leagueDescriptionTextState.value.orEmpty())

                            if (validateDescriptionSubmittedSuccessfully) {
                                // The activity itself acts as the navigator; if the weak reference
                                // yields null, onLeagueCreated is skipped.
                                val leagueCreatedNavigator = WeakReference<LeagueCreatedNavigator>(activity)
                                leagueCreatedNavigator.get()?.onLeagueCreated(
                                    CreatedLeagueNavigationBundle(
                                        name = leagueNameState.value,
                                        description = leagueDescriptionTextState.value,
                                        privacy = when (leaguePrivacySelectedItemState.value) {
                                            0 -> Privacy.OPENED
                                            1 -> Privacy.MODERATED
                                            else -> Privacy.CLOSED
                                        },
                                        captainModeActivated = selectedCaptainModeState.value == 1
                                    )
                                )
                            }
                        }
                    }

                    // This runs right after the coroutine is launched, not inside it, so the event
                    // does not depend on the validation result. It is sent only when a privacy
                    // item is selected.
                    leaguePrivacySelectedItemState.value?.let { selectedItem ->
                        val analyticsController = activity.analyticsController
                        val eventBuilder = Event.Builder()
                        eventBuilder.category = Category.COMPETITIONS.value
                        eventBuilder.action = Action.CREATE_CLASSIC_LEAGUE.value
                        // Uses the same index mapping as the bundle: 0 is opened, 1 is moderated,
                        // and anything else is private.
                        eventBuilder.label = when (selectedItem) {
                            0 -> Label.CREATE_CLASSIC_LEAGUE_OPENED
                            1 -> Label.CREATE_CLASSIC_LEAGUE_MODERATED
                            else -> Label.CREATE_CLASSIC_LEAGUE_PRIVATE
                        }.value
                        analyticsController.tracker.track(eventBuilder.build())
                    }
                }

                Type.EDITION -> {
                    AuthCoroutineScope(Dispatchers.IO).launch {
                        val validateNameSubmittedSuccessfully = activity.validateLeagueNameController.validateName(
                            leagueSlug = activity.leagueSlug,
                            name = leagueNameState.value.orEmpty()
                        ).await()

                        if (validateNameSubmittedSuccessfully) {
                            val validateDescriptionSubmittedSuccessfully = activity.validateLeagueDescriptionController.submit(leagueDescriptionTextState.value.orEmpty())

                            if (validateDescriptionSubmittedSuccessfully) {
                                // Passes the raw selected indices; a null privacy or captain mode
                                // becomes 0, and null texts become empty strings.
                                activity.editController.editLeague(
                                    leaguePrivacySelectedItem = leaguePrivacySelectedItemState.value ?: 0,
                                    captainMode = selectedCaptainModeState.value ?: 0,
                                    name = leagueNameState.value.orEmpty(),
                                    description = leagueDescriptionTextState.value.orEmpty()
                                )
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }
    )
}
