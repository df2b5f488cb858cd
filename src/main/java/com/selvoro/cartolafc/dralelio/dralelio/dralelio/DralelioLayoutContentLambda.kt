/*
 * Renders the body of the dralelio screen's scaffold from Compose states held by the activity. On
 * each call it first turns any pending error message into a snackbar. It then shows either the
 * error layout, with a retry through loadDralelioFromIntent, or the content. The content branch
 * also holds a loading overlay and, while an exit item is stored, the exit confirmation dialog.
 * Every dialog callback writes null back into exitButtonDialogState, which hides the dialog on the
 * next recomposition.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import app.analytics.Event2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import classification.ClassificationItemViewModel
import classification.MyClassificationViewModel
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.renderErrorLayout
import com.selvoro.cartolafc.extensions.finishUserToHome
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.DralelioHeaderViewModel
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.dialog.ExitDralelioConfirmationDialogLayout
import app.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toolbar.ToolbarActionItem

/**
 * Serves as the scaffold content slot, taking the scaffold padding, the composer and the changed
 * flags, and reads every state afresh on each call.
 */
internal class DralelioLayoutContentLambda(
    private val errorMessageState: MutableState<String?>,
    private val errorState: State<ErrorViewModel?>,
    private val activity: DralelioActivity,
    private val headerState: State<DralelioHeaderViewModel?>,
    private val myClassificationState: State<MyClassificationViewModel?>,
    private val generalClassificationState: State<List<ClassificationItemViewModel>?>,
    private val newRuleState: State<String?>,
    private val loadingState: State<Boolean?>,
    private val exitButtonDialogState: MutableState<ToolbarActionItem?>,
    private val scaffoldState: ScaffoldState
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // The message is cleared right after the launch, so each message yields one snackbar
        // request; without clearing it, every recomposition would launch another one.
        errorMessageState.value?.let {
            // A new scope on the main dispatcher is made for each message, because showSnackbar
            // suspends until the snackbar is dismissed.
            CoroutineScope(Dispatchers.Main).launch {
                scaffoldState.snackbarHostState.showSnackbar(it)
            }
            errorMessageState.value = null
        }
        /**
         * show Error layout
         */
        if (errorState.value != null) {
            // Each branch opens its own replaceable group with a distinct key, so the runtime
            // keeps the error and content slots apart when the screen switches between them.
            composer.startReplaceableGroup(-917829505)
            // The retry callback reloads the screen from the activity's intent.
            renderErrorLayout(
                errorState.value,
                ErrorScreenLabel.DRALELIO,
                activity::loadDralelioFromIntent,
                composer,
                48,
                0
            )
            composer.endReplaceableGroup()
        }
        /**
         * show content or Loading layout
         */
        else {
            composer.startReplaceableGroup(-917829269)
            // The content takes the scaffold padding, fills the space and uses a background colour
            // read from the LocalColors theme, with a rectangle shape.
            activity.DralelioContent(
                Modifier.padding(paddingValues)
                    .fillMaxSize()
                    .background(
                        (composer.consume(LocalColors) as Colors).j(),
                        RectangleShape
                    ),
                headerState,
                myClassificationState,
                generalClassificationState,
                newRuleState,
                composer,
                262144
            )

            composer.startReplaceableGroup(-917828773)
            // The overlay appears only when loadingState is exactly true; both null and false skip
            // it.
            if (loadingState.value == true) {
                LoadingLayout(composer, 0)
            }
            composer.endReplaceableGroup()

            // A stored ToolbarActionItem keeps the dialog visible and supplies its label and
            // dralelio id; null removes it.
            exitButtonDialogState.value?.let { viewModel ->
                // the dismiss callback is created once and kept across recompositions
                composer.startReplaceableGroup(1444555415)
                var onDismissRequest = composer.rememberedValue()
                // Composer.Empty means no value is remembered in this slot yet, which is the case
                // on the first composition.
                if (onDismissRequest === Composer.Empty) {
                    onDismissRequest = { exitButtonDialogState.value = null }
                    composer.updateRememberedValue(onDismissRequest)
                }
                composer.endReplaceableGroup()
                ExitDralelioConfirmationDialogLayout(
                    viewModel.labelRes,
                    onDismissRequest as () -> Unit,
                    {
                        // The dialog is closed before the request starts, so it does not stay open
                        // while the exit call is pending.
                        exitButtonDialogState.value = null
                        // The exit request and its await run on the IO dispatcher, off the
                        // composition thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            // The user is sent home only when exitDralelio yields true. A false
                            // result leaves the user on this screen.
                            if (activity.controller.value.exitDralelio(viewModel.dralelioId).await()) {
                                activity.finishUserToHome()
                            }
                        }
                        // The exit event is tracked at once, not after the request finishes, with
                        // the dralelio id as its value.
                        val tracker = activity.taldaviaTracker
                        val builder = Event2.Builder()
                        builder.category = Category.TALDAVIA_EXIT_CONFIRMATION_DIALOG.value
                        builder.action = Action.TALDAVIA_EXIT_CONFIRMATION_DIALOG.value
                        builder.label = Label.TALDAVIA_EXIT_CONFIRMATION_DIALOG_EXIT.value
                        builder.value = viewModel.dralelioId
                        tracker.analyticsTracker.trackEvent(builder.build())
                    },
                    {
                        // Cancel only closes the dialog and tracks the same category and action as
                        // exit, with the cancel label; no request is made.
                        exitButtonDialogState.value = null
                        val tracker = activity.taldaviaTracker
                        val builder = Event2.Builder()
                        builder.category = Category.TALDAVIA_EXIT_CONFIRMATION_DIALOG.value
                        builder.action = Action.TALDAVIA_EXIT_CONFIRMATION_DIALOG.value
                        builder.label = Label.TALDAVIA_EXIT_CONFIRMATION_DIALOG_CANCEL.value
                        builder.value = viewModel.dralelioId
                        tracker.analyticsTracker.trackEvent(builder.build())
                    },
                    composer,
                    48,
                    0
                )
            }
            // Closes the content group opened before DralelioContent, after the loading and dialog
            // parts.
            composer.endReplaceableGroup()
        }
    }

}
