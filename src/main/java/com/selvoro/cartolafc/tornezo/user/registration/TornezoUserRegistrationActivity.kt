/*
 * Shows a screen where the user picks a nickname, then saves it and closes with RESULT_OK if the
 * save succeeds. The activity lazily builds shared objects: nickname state, button state, an error
 * presenter and a loading presenter. It hands them to the controller as its view, form view, error
 * view and loading indicator, and the Compose layout observes the same objects as state. onCreate
 * sets the content first and then calls fetchItems. Each accepted keystroke goes through the
 * controller's validator into setNicknameValid. A button click sends a tracking event and starts
 * an asynchronous save. A non-null error replaces the form, and loading adds a spinner.
 */
package com.selvoro.cartolafc.tornezo.user.registration

import app.tracking.state.TrackerStore
import app.analytics.Event2
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.ralratro.cartolafc.R
import button.ButtonState
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.tornezo.user.registration.controller.TornezoUserRegistrationController
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.tracker.entity.event.Value
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexTextField
import com.selvoro.cartolafc.ui.theme.AppTheme
import com.selvoro.cartolafc.ui.theme.BodyStyle
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ErrorColor
import com.selvoro.cartolafc.ui.theme.LabelStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle
import app.error.ErrorViewModel
import app.error2.ErrorPresenter
import events.TrackingEvent
import java.lang.ref.WeakReference
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import nickname.NickNameState
import app.valsavio.repository.TornezoUserService
import com.selvoro.cartolafc.extensions.observeAsComposeState

/**
 * Extends ComposeErrorActivity and supplies it a fixed screen label and a retry action through the
 * two overrides below.
 */
class TornezoUserRegistrationActivity : ComposeErrorActivity() {

    // region Objects
    private val nickNameState by lazy { NickNameState() }
    /**
     * Its enabled value drives whether the start button can be pressed. The same object is passed
     * to the controller as its form view.
     */
    private val buttonState by lazy { ButtonState() }

    /**
     * Wraps a tracker from Tracker.Factory; used both to set the current screen name and to send
     * the button click events.
     */
    private val userRegistrationAnalyticsController by lazy {
        TrackerStore(Tracker.Factory.create())
    }

    /**
     * The activity itself serves as both the snack bar view and the navigation view. The
     * presenter's error observable is what the layout checks to replace the form with an error.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        val builder = ErrorPresenter.Builder()
        val activity = this@TornezoUserRegistrationActivity
        builder.errorSnackBarView = activity
        builder.navigationView = activity
        builder.build()
    }

    /**
     * Its observable is read as a nullable Boolean; only true shows the spinner.
     */
    private val loadingPresenter: VisibilityController by lazy {
        VisibilityControllerImpl()
    }

    /**
     * Built on first access, which is the fetchItems call at the end of onCreate. The builder only
     * holds values here; they are read back out and passed positionally to the constructor.
     */
    private val controller: TornezoUserRegistrationController by lazy {
        val builder = TornezoUserRegistrationController.Builder()
        val activity = this@TornezoUserRegistrationActivity
        val auth = Auth.instance
        // The login provider keeps a weak reference to the screen that asked for it
        Auth.gidc.activity = WeakReference(activity)
        builder.authProvider = auth
        builder.errorView = errorPresenter
        builder.loadingIndicator = loadingPresenter
        builder.view = nickNameState
        builder.formView = buttonState

        // The repository factory gets the same auth provider the builder holds, so both use
        // Auth.instance.
        val repositoryBuilder = TornezoUserService.TornezoUserServiceFactory()
        repositoryBuilder.auth = builder.authProvider
        // Argument order is repository, nickname view, form view, loading indicator, error view.
        TornezoUserRegistrationController(
            repositoryBuilder.create(),
            builder.view,
            builder.formView,
            builder.loadingIndicator,
            builder.errorView
        )
    }
    // endregion

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The screen name comes from getErrorScreenLabel, so tracking and the error screen share
        // the TORNEZO_USER_REGISTRATION label.
        userRegistrationAnalyticsController.tracker.setCurrentScreen(getErrorScreenLabel().value)

        // Each observable is turned into Compose state, so a change pushed by the controller or a
        // presenter recomposes the layout.
        setContent {
            AppTheme {
                TornezoRegistrationLayout(
                    loadingState = loadingPresenter.getObservable().observeAsState(),
                    errorState = errorPresenter.getErrorObservable().observeAsState(),
                    nickNameState = nickNameState.content.observeAsComposeState(),
                    nickNameErrorState = nickNameState.error.observeAsState(),
                    nickNameWarningState = nickNameState.warning.observeAsState(),
                    onNickNameChanged = ::onNickNameChanged,
                    buttonState = buttonState.enabled.observeAsState(),
                    onClickButton = { newNickName ->
                        if (newNickName != null) {
                            // Reached only when the field holds a value; if the nickname state is
                            // still null, a click sends no events and starts no save.
                            val category = Category.USER_VALSAVIO_CREATE
                            val action = Action.CREATE
                            val label = Label.USER_VALSAVIO_START
                            val value = Value.USER_VALSAVIO_CREATE_VALUE
                            val tracker = userRegistrationAnalyticsController.tracker
                            // The same category, action, value and label go out twice, once as a
                            // TrackingEvent and once as an Event2 through trackAction; the value
                            // string is converted with toInt.
                            tracker.track(
                                TrackingEvent(category.value, action.value, value.value.toInt(), label.value)
                            )
                            tracker.trackAction(Event2(category.value, action.value, value.value.toInt(), label.value))
                            // The save starts only after both tracking calls have been made.
                            onClickSave(newNickName)
                        }
                    }
                )
            }
        }

        // Runs after setContent so the initial fetch starts with the UI already set up; the retry
        // action repeats the same call.
        controller.fetchItems()
    }

    override fun getErrorScreenLabel(): ErrorScreenLabel {
        return ErrorScreenLabel.TORNEZO_USER_REGISTRATION
    }

    /**
     * Retrying from an error repeats the initial fetch rather than the save.
     */
    override fun getRetryAction(): () -> Unit {
        return { controller.fetchItems() }
    }

    // region Handlers
    private fun onNickNameChanged(nickName: String) {
        val controller = controller
        // Runs for every edit of 40 characters or fewer. The validator's result goes straight to
        // the form view's setNicknameValid.
        val valid = controller.validator.isValid(nickName)
        controller.formView.setNicknameValid(valid)
    }

    private fun onClickSave(newNickName: String) {
        // Tied to lifecycleScope, so a pending save is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val saved = try {
                controller.save(newNickName).await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            // Only a true result sets RESULT_OK for the caller and closes the screen; false leaves
            // the user on the form.
            if (saved) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
    // endregion

    // region Layout
    @Composable
    private fun TornezoRegistrationLayout(
        loadingState: State<Boolean?> = mutableStateOf(null),
        errorState: State<ErrorViewModel?> = mutableStateOf(null),
        nickNameState: MutableState<String?> = mutableStateOf("teste"),
        nickNameErrorState: State<String?> = mutableStateOf("erro"),
        nickNameWarningState: State<String?> = mutableStateOf("Aviso"),
        onNickNameChanged: (String) -> Unit = {},
        buttonState: State<Boolean?> = mutableStateOf(null),
        onClickButton: (String?) -> Unit = {},
    ) {
        Scaffold(modifier = Modifier.fillMaxWidth().fillMaxHeight()) { paddingValues ->
            val error = errorState.value
            // An error replaces the whole form. The loading check sits inside the else branch, so
            // the spinner never shows together with an error.
            if (error != null) {
                Error(error)
            } else {
                TornezoRegistrationContent(
                    modifier = Modifier.padding(paddingValues),
                    nickNameState = nickNameState,
                    nickNameErrorState = nickNameErrorState,
                    nickNameWarningState = nickNameWarningState,
                    buttonState = buttonState,
                    onNickNameChanged = onNickNameChanged,
                    onClickButton = onClickButton
                )

                // A null value, the state before any emission, is treated like false and hides the
                // spinner. LoadingLayout is composed after the content.
                if (loadingState.value == true) {
                    LoadingLayout()
                }
            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun TornezoRegistrationContent(
        modifier: Modifier,
        nickNameState: MutableState<String?>,
        nickNameErrorState: State<String?>,
        nickNameWarningState: State<String?>,
        buttonState: State<Boolean?>,
        onNickNameChanged: (String) -> Unit,
        onClickButton: (String?) -> Unit,
    ) {
        // Vertical scrolling keeps the button reachable when the content is taller than the
        // screen, for example with the keyboard open.
        Column(
            modifier = modifier.fillMaxWidth().fillMaxHeight()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                "COMO PODEMOS TE CHAMAR?",
                Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                fontSize = 36.sp,
                textAlign = TextAlign.Center,
                style = TitleStyle
            )

            Text(
                "Escolha qual ser\u00e1 o seu apelido para jogar o Bol\u00e3o do Elravex!",
                Modifier.fillMaxWidth().padding(top = 8.dp),
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = BodyStyle
            )

            ElravexImage(
                R.drawable.ic_athlete_group_big_with_bg,
                "Ilustra\u00e7\u00e3o de um grupo de seis atletas, homens e mulheres alinhados lado a lado",
                Modifier.padding(top = 20.dp, bottom = 20.dp).fillMaxWidth()
            )

            Text("Apelido", fontSize = 16.sp, style = LabelStyle)

            val nickNameFocusRequester = FocusRequester()
            val keyBoardController = LocalSoftwareKeyboardController.current

            ElravexTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .focusRequester(nickNameFocusRequester)
                    .onFocusChanged {
                        // Opens the soft keyboard whenever the field gains focus; the controller
                        // may be null, in which case nothing happens.
                        if (it.isFocused) {
                            keyBoardController?.show()
                        }
                    },
                value = nickNameState.value ?: "",
                placeholder = "Digite seu apelido",
                onValueChange = {
                    // Input longer than 40 characters is ignored
                    if (it.length <= 40) {
                        // State is updated before validation, so the validator sees the same text
                        // the field shows. A 45-character paste is dropped entirely and the
                        // previous value stays.
                        nickNameState.value = it
                        onNickNameChanged(it)
                    }
                },
                isError = nickNameErrorState.value != null
            )

            // The Unit key runs this once when the content enters composition. The focus request
            // triggers onFocusChanged, which shows the keyboard.
            LaunchedEffect(Unit) {
                nickNameFocusRequester.requestFocus()
            }

            // The same non-null error both shows this text and sets isError on the field.
            nickNameErrorState.value?.let {
                Text(
                    it,
                    Modifier.padding(top = 4.dp),
                    color = ErrorColor,
                    fontSize = 12.sp,
                    style = BodyStyle
                )
            }

            // The warning is shown in the secondary color below any error and does not mark the
            // field as an error.
            nickNameWarningState.value?.let {
                Text(
                    it,
                    Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 12.sp,
                    style = BodyStyle
                )
            }

            // A null enabled state is treated as disabled. The click passes the current field
            // value, which can be null before any typing.
            ElravexButton(
                "COMEÇAR O JOGO",
                { onClickButton(nickNameState.value) },
                Modifier.fillMaxWidth().padding(top = 16.dp),
                buttonState.value ?: false
            )
        }
    }

    @Composable
    private fun LoadingLayout() {
        // A full-size box centres the spinner on the screen.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    @Composable
    private fun TornezoRegistrationPreview() {
        AppTheme {
            TornezoRegistrationLayout()
        }
    }
    // endregion
}
