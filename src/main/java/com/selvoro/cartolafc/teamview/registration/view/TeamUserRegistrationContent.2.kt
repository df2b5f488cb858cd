package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import android.content.Intent
import br.com.ralratro.cartolafc.auth.authScope
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.teamview.registration.navigator.Type
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event
import cache.SessionCache
import store.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Collects presenter states and wires this screen's callbacks into renderLayout.
 */
@Composable
internal fun TeamUserRegistrationActivity.teamUserRegistrationContent(
    accountTypeImageResId: Int,
    accountTypeImageDescription: String,
    showAccountTypeKnowMore: Boolean,
    showLogoutButton: Boolean
) {
    val scaffoldState = rememberScaffoldState()

    // Shows a pending edit error once, then clears it
    val editError = editPresenter.error.observeAsComposeState()
    editError.value
        ?.let { message ->
            CoroutineScope(Dispatchers.Main).launch { showSnackbarCoroutine(scaffoldState, message) }
            // Clearing the state here means the next recomposition reads null and does not show
            // the same message again.
            editError.value = null
        }

    // The text and club states are held by the activity, not remembered here, so they outlive this
    // composable.
    val registerTeamNameText = teamNameState
    val registerTeamNameValidationError = teamNameValidationErrorPresenter.error.observeAsState()
    val registerTeamNameValidationApproved = teamNameValidationErrorPresenter.validated.observeAsComposeState()

    val registerCoachNameText = playerNameState
    val registerCoachNameValidationError = playerNameValidationErrorPresenter.observable.observeAsState()

    val clubs = clubsPresenter.observable.observeAsState()
    val selectedClubId = selectedClubIdState

    val validateClubState = actionButtonPresenter.stateLiveData.observeAsState()

    // The back action exists only in edition mode. In other modes null is passed.
    this@teamUserRegistrationContent.renderLayout(
        registerTeamNameText = registerTeamNameText,
        registerTeamNameValidationError = registerTeamNameValidationError,
        registerTeamNameValidationApproved = registerTeamNameValidationApproved,
        registerCoachNameText = registerCoachNameText,
        registerCoachNameValidationError = registerCoachNameValidationError,
        clubs = clubs,
        selectedClubId = selectedClubId,
        accountTypeImageResId = accountTypeImageResId,
        accountTypeImageDescription = accountTypeImageDescription,
        showAccountTypeKnowMore = showAccountTypeKnowMore,
        validateClubState = validateClubState,
        showLogoutButton = showLogoutButton,
        onClickBack = if (type == Type.EDITION) 
            { { onBackPressed() } } 
            else null,
        onClickLogout = {
            authScope(Dispatchers.IO).launch {
                // Logout runs on the IO dispatcher. The runnable is posted to the main thread, and
                // this coroutine does not wait for it.
                Auth.AuthHolder.instance.logout()
                runOnUiThread(AfterLogoutRunnable(this@teamUserRegistrationContent))
                // Drop the cached data of the logged out session
                SessionCache.first = null
                SessionCache.second = null
                SessionCache.third = null
                SessionCache.fourth = null
                SessionCache.fifth = null
                SessionCache.sixth = null
                SessionCache.seventh = null
                // The session store fields are reset as well, after the cache ones.
                SessionStore.first = null
                SessionStore.second = null
                SessionStore.third = null
                SessionStore.fourth = null
                SessionStore.fifth = null
            }
        },
        onClickSelectClub = {
            validateClubController.navigator.navigate()
        },
        onClickAccountTypeKnowMore = {
            val touchpointOriginId = if (type != Type.EDITION) TouchPointOrigins.TEAM_REGISTRATION.originId
                else TouchPointOrigins.TEAM_EDITION.originId
            val intent = Intent(this@teamUserRegistrationContent, LandingPageActivity::class.java)
            intent.putExtra("ORIGIN_ID_EXTRA", touchpointOriginId)
            startActivity(intent)
            val tracker = Tracker.Factory.create()
            if (type != Type.EDITION) {
                // Registration and edition send the same category and action. Only the label
                // differs, matching the origin id given to the landing page.
                val event = Event.Builder()
                event.category = Category.TOUCHPOINT_PRO.value
                event.action = Action.CUSTOMIZATION.value
                event.label = Label.TEAM_REGISTRATION.value
                tracker.trackAction(action = event.build())
            } else {
                val event = Event.Builder()
                event.category = Category.TOUCHPOINT_PRO.value
                event.action = Action.CUSTOMIZATION.value
                event.label = Label.TEAM_EDITION.value
                tracker.trackAction(action = event.build())
            }
        },
        scaffoldState = scaffoldState,
    )
}

/**
 * Suspends until the snackbar is dismissed or times out.
 */
private suspend fun showSnackbarCoroutine(scaffoldState: ScaffoldState, message: String) {
    scaffoldState.snackbarHostState.showSnackbar(message)
}
