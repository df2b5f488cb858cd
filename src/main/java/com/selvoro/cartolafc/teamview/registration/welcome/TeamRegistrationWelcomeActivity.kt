/*
 * Shows the team-registration welcome screen with Compose and starts the load of its content.
 * onCreate sets the Compose tree, which observes two LiveData sources: the error presenter's error
 * stream and the welcome presenter's content. It then calls controller.get(). The controller is
 * built lazily with the presenter as listener and the error presenter as dispatcher, so what it
 * reports reaches the screen through those two sources. A non-null error replaces the welcome
 * content, and the retry action repeats the same get() call.
 */
package com.selvoro.cartolafc.teamview.registration.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.teamview.registration.welcome.controller.TeamRegistrationWelcomeController
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.Colors
import app.error.ErrorViewModel
import app.team.registration.TeamRegistrationWelcomeViewModel
import app.team.registration.WelcomeView
import team.registration.navigation.TeamRegistrationRouter
import app.error2.ErrorPresenter
import presenter.WelcomePresenter
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference

/**
 * Serves as the WelcomeView handed to WelcomePresenter, and as both the snackbar view and the
 * navigation view of its ErrorPresenter.
 */
class TeamRegistrationWelcomeActivity: ComposeErrorActivity(), WelcomeView {

    /**
     * Injected through Koin and used only by onClose to open the home screen.
     */
    private val navigator: AppNavigator by inject()

    /**
     * Lazy, so the presenter is created on first use with this activity as its view, not while the
     * activity is being constructed.
     */
    private val presenter by lazy {
        WelcomePresenter(this)
    }

    private val router by inject<TeamRegistrationRouter>()

    /**
     * The same activity fills both view roles of the error presenter, whose errorObservable is
     * read inside setContent.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            errorSnackBarView = this@TeamRegistrationWelcomeActivity
            navigationView = this@TeamRegistrationWelcomeActivity
        }.build()
    }

    /**
     * Built on first access, which is the controller.get() in onCreate, so the login provider's
     * activity reference is set at that moment. The builder only holds values; the controller
     * itself receives the repository, listener and dispatcher.
     */
    private val controller: TeamRegistrationWelcomeController by lazy {
        val builder = TeamRegistrationWelcomeController.TeamRegistrationWelcomeControllerBuilder()
        builder.listener = presenter
        builder.dispatcher = errorPresenter
        // The login provider keeps a weak reference to the activity that started it
        val instance = Auth.Factory.instance
        // Being weak, this reference does not keep a finished activity in memory.
        Auth.Factory.gidc.activity = WeakReference(this)
        builder.auth = instance
        // The repository is given the same Auth instance that was stored in builder.auth.
        val repositoryBuilder = TeamRepository.Builder()
        repositoryBuilder.auth = builder.auth
        val repository = repositoryBuilder.build()
        TeamRegistrationWelcomeController(repository, builder.listener, builder.dispatcher)
    }

    /**
     * Opens home before finishing, so the welcome screen is not left on the back stack behind it.
     */
    override fun onClose() {
        navigator.openHomeScreen(this)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1010 closes this screen. A cancelled result or any
        // other request leaves the welcome content showing.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ElravexTheme {
                WelcomeActivity(
                    error = errorPresenter.errorObservable.observeAsState().value,
                    content = presenter.getContentLiveData().observeAsState().value
                )
            }
        }
        // Runs after setContent, so the observers exist before loading starts. Because this is in
        // onCreate, a recreated activity (for example after rotation) loads again.
        controller.get()
    }

    override fun getErrorScreenLabel() = ErrorScreenLabel.TEAM_REGISTRATION_WELCOME

    /**
     * Points at fetchItems, so a retry from the error screen repeats the exact call that onCreate
     * makes.
     */
    override fun getRetryAction(): () -> Unit = ::fetchItems

    private fun fetchItems() {
        controller.get()
    }

    /**
     * Renders the screen with TeamRegistrationWelcomeViewModel.Default() and no error.
     */
    @Composable
    private fun DefaultPreview() {
        ElravexTheme {
            WelcomeActivity(content = TeamRegistrationWelcomeViewModel.Default())
        }
    }

    @Composable
    fun WelcomeActivity(error: ErrorViewModel? = null, content: TeamRegistrationWelcomeViewModel? = null) {
        // An error always takes priority over content. If both are null, nothing is drawn until
        // one of the observed values arrives.
        error?.let {
            Error(error)
        } ?: content?.let { Welcome(content) }
    }

    @Composable
    fun Welcome(content: TeamRegistrationWelcomeViewModel) {
        val colors = MaterialTheme.colors
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colors.background),
            contentAlignment = Alignment.Center
        ) {
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = content.title,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 24.dp,
                        ),
                    color = colors.onBackground,
                    fontSize = 28.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.PrimaryStyle,
                )
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 24.dp),
                ) {
                    // A null crest URL is replaced with an empty string before it is passed on,
                    // together with a placeholder resource from the view model.
                    ElravexImageFromUrl(
                        url = content.crestUrl ?: "",
                        contentDescription = "Escudo do seu time",
                        modifier = Modifier
                            .size(120.dp)
                            .align(Alignment.TopCenter),
                        placeholderResId = content.crestPlaceholderResId
                    )
                    // The enclosing Box wraps to its largest child, the 120dp crest. This places
                    // the 50dp circular photo over the crest's bottom-right corner, with a 2dp
                    // border.
                    ElravexImageFromUrl(
                        url = content.photoUrl ?: "",
                        contentDescription = "Foto do usuário",
                        modifier = Modifier
                            .size(50.dp)
                            .align(Alignment.BottomEnd)
                            .border(2.dp, Colors.Border, CircleShape),
                        circleTransform = true,
                        placeholderResId = content.photoPlaceholderResId
                    )
                }
                // The team-name and user-name lines are left out entirely when their values are
                // null.
                content.teamName?.let { teamName ->
                    Text(
                        text = teamName,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                top = 16.dp,
                            ),
                        color = colors.onBackground,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        style = TextStyles.PrimaryStyle
                    )
                }
                content.userName?.let { userName ->
                    Text(
                        text = userName,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                top = 4.dp,
                            ),
                        color = colors.secondary,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        style = TextStyles.TitleStyle,
                    )
                }
                Text(
                    text = content.description,
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 24.dp,
                        ),
                    color = colors.onBackground,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle,
                )
                // Continue with the registered team when there is one, otherwise leave the welcome flow
                val navigationListener: () -> Unit = content.navigationBundle?.let { bundle ->
                    {
                        // Only reached when navigationBundle is non-null, and passes that bundle's
                        // team to the router.
                        router.showWelcome(this@TeamRegistrationWelcomeActivity, bundle.team)
                    }
                } ?: {
                    // Used when there is no navigation bundle. The listener is chosen on each
                    // composition, so it follows the latest content.
                    router.finishWelcome(this@TeamRegistrationWelcomeActivity)
                }
                // A single button whose action depends on the branch chosen above.
                ElravexButton(
                    text = "COMEÇAR",
                    onClick = navigationListener,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    colors = ButtonColorEnum.GREEN,
                )
            }
        }
    }

}
