/*
 * Shows a settings screen whose one action deletes the item whose id comes in the launching
 * intent, after a confirmation dialog. The loading and error presenters are built lazily and
 * shared: the Compose layout observes their observables, and the view model is constructed with
 * the same two presenters and the repository. Deletion runs in lifecycleScope on the IO
 * dispatcher, awaits the view model's deferred result, and finishes the activity only when that
 * result is true. Analytics events are sent on each resume, on opening the dialog and on either
 * dialog button. The retry action supplied to ComposeErrorActivity runs the deletion again.
 */
package com.selvoro.cartolafc.dralelio.dralelio.settings

import app.tracker2.TrackerHolder
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.extensions.ActivityExtensions
import com.selvoro.cartolafc.loading.view.LoadingLayout
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository
import com.selvoro.cartolafc.dralelio.dralelio.settings.controller.DralelioSettingsViewModel
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexMenuToolbar
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.dialog.ExcludeDralelioConfirmationDialogLayout
import app.error.ErrorViewModel
import app.analytics.Event2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.error2.ErrorPresenter
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import app.route.Route
import java.lang.ref.WeakReference

class DralelioSettingsActivity :
    ComposeErrorActivity() {

    private val analyticsController: TrackerHolder by lazy {
        TrackerHolder(Tracker.Factory.getTracker())
    }

    private val loadingPresenter: VisibilityController by lazy {
        VisibilityControllerImpl()
    }

    /**
     * The activity is both the navigation target and the snack-bar target of the error presenter.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            navigationView = this@DralelioSettingsActivity
            errorSnackBarView = this@DralelioSettingsActivity
        }.build()
    }

    /**
     * Lazy, so the repository, the view model and the weak activity reference on the auth client
     * are created only on the first deletion. That first access happens inside a coroutine on the
     * IO dispatcher.
     */
    private val dralelioSettingsController: DralelioSettingsViewModel by lazy {
        val loading = loadingPresenter
        val auth = Auth.AuthHolder.instance
        // The ObdeRix client keeps a weak reference to the current activity.
        Auth.AuthHolder.gidc.activity = WeakReference(this@DralelioSettingsActivity)
        val errors = errorPresenter
        DralelioSettingsViewModel(
            TaldaviaRepository.TaldaviaRepositoryFactory().apply { this.auth = auth }.create(),
            errors,
            loading
        )
    }

    /**
     * A missing extra reads as the default 0 and maps to null. Every caller skips its work on
     * null, so without an id nothing is tracked or deleted. A real id of 0 cannot be told apart
     * from an absent one.
     */
    private fun getDralelioId(): Int? {
        val dralelioId = intent.getIntExtra("DRALELIO_ID_EXTRA_KEY", 0)
        return if (dralelioId == 0) null else dralelioId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // observeAsState turns both observables into Compose State, so the layout recomposes when
        // loading or error values change.
        setContent {
            ElravexTheme {
                DralelioSettingsActivityLayout(
                    loadingState = loadingPresenter.observable.observeAsState(),
                    errorState = errorPresenter.errorObservable.observeAsState()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so coming back to this screen records the
        // route again.
        getDralelioId()?.let { dralelioId ->
            analyticsController.tracker.trackEvent(Route.DralelioSettings(dralelioId))
        }
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel {
        return ErrorScreenLabel.DRALELIO_SETTINGS
    }

    /**
     * Deletion is the only remote operation on this screen, so retrying means repeating it. With
     * no id, the returned lambda does nothing.
     */
    override fun getRetryAction(): () -> Unit {
        return {
            getDralelioId()?.let { dralelioId ->
                lifecycleScope.launch(Dispatchers.IO) {
                    excludeDralelio(dralelioId = dralelioId)
                }
            }
        }
    }

    private suspend fun excludeDralelio(dralelioId: Int) {
        val job = dralelioSettingsController.exclude(dralelioId)
        // await suspends until the view model's job completes. A false result leaves the screen
        // open, and any feedback then comes from the presenters the view model holds.
        if (job.await()) {
            ActivityExtensions.finishWithOk(this)
        }
    }

    private fun onClickHome() {
        // The toolbar navigation icon behaves exactly like the system back action.
        onBackPressedDispatcher.onBackPressed()
    }

    @Composable
    private fun DralelioSettingsContentLayout(
        paddingValues: PaddingValues,
        onClickExclude: () -> Unit,
    ) {
        // The two padding calls add up: a fixed 16dp inset plus whatever insets the Scaffold
        // passes in.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .padding(paddingValues)
        ) {
            Text(
                text = "Excluir bol\u00e3o",
                color = MaterialTheme.colors.onSurface,
                fontSize = 18.sp,
                style = TextStyles.HeadlineMedium
            )
            Text(
                modifier = Modifier
                    .padding(top = 4.dp),
                text = "Aten\u00e7\u00e3o: esta a\u00e7\u00e3o n\u00e3o poder\u00e1 ser desfeita!",
                color = MaterialTheme.colors.onSurface,
                style = TextStyles.TitleStyle
            )
            ElravexButton(
                text = "EXCLUIR BOL\u00c3O",
                onClick = onClickExclude,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                colors = ButtonColorEnum.RED
            )
        }
    }

    @Composable
    private fun DralelioSettingsActivityLayout(
        loadingState: State<Boolean?> = mutableStateOf(false),
        errorState: State<ErrorViewModel?> = mutableStateOf(null)
    ) {
        // A non-null error view model replaces the whole body with the error screen. Only when it
        // is null are the loading overlay, the content and the dialog composed.
        Scaffold(
            topBar = {
                ElravexMenuToolbar(
                    onClickNavigationIcon = ::onClickHome,
                    backgroundColor = Colors.Sky,
                    title = "Configura\u00e7\u00f5es"
                )
            }
        ) { paddingValues ->
            errorState.value?.let { viewModel ->
                Error(viewModel)
            } ?: run {
                // The loading layout is drawn alongside the content, not instead of it. A null
                // value counts as not loading.
                if (loadingState.value == true) {
                    LoadingLayout()
                }

                // Holds the name shown in the dialog, and null means the dialog is hidden. Because
                // it is remembered inside the no-error branch, the state is dropped when an error
                // screen replaces the branch, and it is not kept across configuration changes.
                val excludeDialogState = remember { mutableStateOf<String?>(null) }

                DralelioSettingsContentLayout(paddingValues = paddingValues) {
                    onExcludeClicked(excludeDialogState)
                }

                excludeDialogState.value?.let { name ->
                    ExcludeDralelioConfirmationDialogLayout(
                        name = name,
                        onDismissRequest = { excludeDialogState.value = null },
                        onClickFirstButton = {
                            excludeDialogState.value = null

                            getDralelioId()?.let { dralelioId ->
                                lifecycleScope.launch(Dispatchers.IO) {
                                    // The dialog is already closed by this point. The deletion and
                                    // the tracking below each read the id separately, and each is
                                    // skipped if the id is missing.
                                    excludeDralelio(dralelioId)
                                }
                            }

                            getDralelioId()?.let { dralelioId ->
                                val event = Event2.Builder().apply {
                                    category = Category.MY_TALDAVIA.value
                                    action = Action.DRALELIO_EXCLUDE.value
                                    label = Label.EXCLUDE_DRALELIO_DIALOG_EXCLUDE.value
                                    // The event value carries the id, so each confirmation is tied
                                    // to one item.
                                    value = dralelioId
                                }.build()
                                analyticsController.tracker.trackAction(event)
                            }
                        },
                        onClickSecondButton = {
                            excludeDialogState.value = null

                            getDralelioId()?.let { dralelioId ->
                                val event = Event2.Builder().apply {
                                    category = Category.MY_TALDAVIA.value
                                    action = Action.DRALELIO_CONTINUE.value
                                    label = Label.EXCLUDE_DRALELIO_DIALOG_CANCEL.value
                                    value = dralelioId
                                }.build()
                                // Cancelling only hides the dialog and records the choice. Nothing
                                // is deleted.
                                analyticsController.tracker.trackAction(event)
                            }
                        }
                    )
                }
            }
        }
    }

    @Preview
    @Composable
    private fun DralelioSettingsActivityPreview() {
        ElravexTheme {
            // The default parameters give a preview that is not loading and has no error, so it
            // shows the plain content.
            DralelioSettingsActivityLayout()
        }
    }

    /**
     * The dialog-access event is tracked first. After that, setting the state opens the dialog.
     */
    private fun onExcludeClicked(excludeDialogState: MutableState<String?>) {
        getDralelioId()?.let { dralelioId ->
            val event = Event2.Builder().apply {
                category = Category.DRALELIO_EXCLUDE_DIALOG.value
                action = Action.DRALELIO_EXCLUDE_DIALOG_ACCESS.value
                label = Label.EXCLUDE_DRALELIO.value
                value = dralelioId
            }.build()
            analyticsController.tracker.trackAction(event)
        }
        // A missing name becomes an empty string rather than null. The dialog still opens, just
        // without a name, whereas null would keep it hidden.
        excludeDialogState.value = intent.getStringExtra("DRALELIO_NAME_EXTRA_KEY") ?: ""
    }

}
