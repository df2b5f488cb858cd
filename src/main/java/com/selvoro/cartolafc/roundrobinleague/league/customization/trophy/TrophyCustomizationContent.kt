/*
 * Renders the trophy customization screen as a composable and feeds every observed state into
 * TrophyCustomizationActivity.trophyActivityLayout. The column and row counts depend on the
 * customization type: creation keeps local remembered state, while edition observes the count
 * exposed by the colors and patterns state holders. A pending message from the create state holder
 * is shown once in a snackbar and then cleared. The count states are shared by the layout and the
 * create callback.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.navigator.TrophyCustomizationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TrophyCustomizationContent(private val activity: TrophyCustomizationActivity) {

    @Composable
    operator fun invoke() {
        val scaffoldState = rememberScaffoldState()
        val customizationType = activity.getCustomizationType()
        val totalColumnCount =
            when (customizationType) {
                // In creation mode the count starts at 1 and is remembered across recompositions.
                // The same State object goes to both the layout and
                // TrophyCustomizationOnCreateCallback, so both see one value.
                TrophyCustomizationType.CREATION -> remember { mutableStateOf(1) }
                TrophyCustomizationType.EDITION ->
                    activity.colorsInitialStateStateHolder.value.count.observeAsComposeState()
            }
        val totalRowCount =
            when (activity.getCustomizationType()) {
                TrophyCustomizationType.CREATION -> remember { mutableStateOf(1) }
                TrophyCustomizationType.EDITION ->
                    activity.patternsInitialStateStateHolder.value.count.observeAsComposeState()
            }
        // The value is null when there is no message, which skips the snackbar block.
        val snackBarMessage = activity.createStateHolder.message.observeAsComposeState()
        // Show a pending message once, then clear it
        snackBarMessage.value?.let { message ->
            CoroutineScope(Dispatchers.Main).launch {
                scaffoldState.snackbarHostState.showSnackbar(
                    message = message,
                    duration = SnackbarDuration.Long
                )
            }
            // This is cleared right after launching, not after the snackbar ends. A later
            // recomposition therefore does not show the same message again.
            snackBarMessage.value = null
        }
        TrophyCustomizationActivity.trophyActivityLayout(
            activity = activity,
            customizationType = customizationType,
            errorPresenterOutput =
            activity.errorPresenter.value.errorObservable.observeAsState(),
            loadingPresenterOutput = activity.loadingPresenter.value.observable.observeAsState(),
            stickyAdOutput =
            activity.stickyAdPresenter.value.advertisementState.observeAsState(),
            colorsOutput = activity.colorsInitialStateStateHolder.value.colors.observeAsComposeState(),
            totalColumnCount = totalColumnCount,
            patternsOutput =
            activity.patternsInitialStateStateHolder.value.patterns.observeAsComposeState(),
            totalRowCount = totalRowCount,
            onCreateCallback = TrophyCustomizationOnCreateCallback(
                trophyCustomizationActivity = activity,
                totalRowCount = totalRowCount,
                totalColumnCount = totalColumnCount
            ),
            scaffoldState = scaffoldState
        )
    }
}
