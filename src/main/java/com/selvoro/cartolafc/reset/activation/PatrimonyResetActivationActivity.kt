/*
 * Renders a screen offering a one-time patrimony reset donation and routes the user into the
 * processing flow. The activity builds a controller around a shared presenter, an error presenter
 * and line-up, advertisement and market-status repositories, then asks it to fetch items in
 * onCreate. The presenter's LiveData (reset value, button text and its accessibility text,
 * interstitial config) feed Activation through observeAsState, so the screen recomposes as values
 * arrive. The donation button either opens the processing screen through the injected AppNavigator
 * or first shows a spinner and loads an interstitial ad. An OK result for request code 1212 is
 * passed back to the caller and closes this screen.
 */
package com.selvoro.cartolafc.reset.activation

import analytics.AnalyticsController
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.advertisement.interstitial.view.InterstitialLayout
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.reset.activation.controller.PatrimonyResetActivationController
import com.selvoro.cartolafc.reset.activation.controller.PatrimonyResetActivationPresenter
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import tracker.TrackerHolder
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost
import com.selvoro.cartolafc.ui.theme.snackbar.shortDuration
import app.error2.ErrorPresenter
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import com.selvoro.cartolafc.reset.activation.controller.ResetActivationController
import app.route.Route
import java.lang.ref.WeakReference

class PatrimonyResetActivationActivity : ComposeErrorActivity() {

    /**
     * The same instance goes to the controller and is read by Activation, so whatever the
     * controller posts to its LiveData shows up on screen.
     */
    private val presenter: PatrimonyResetActivationPresenter by lazy { PatrimonyResetActivationPresenter() }

    /**
     * Built on first access, which is the fetchItems call in onCreate, so the activity is attached
     * to AuthHolder and the error presenter at that point; the retry action reuses this same
     * instance.
     */
    private val patrimonyResetController by lazy {
        // The activity serves as both the navigation target and the snackbar view for errors the
        // controller reports.
        val errorPresenter = ErrorPresenter.Builder().apply {
            navigationView = this@PatrimonyResetActivationActivity
            errorSnackBarView = this@PatrimonyResetActivationActivity
        }.build()
        // One auth provider is shared by the line-up and advertisement repositories below.
        val authProvider = Auth.AuthHolder.attachActivity(this@PatrimonyResetActivationActivity)

        PatrimonyResetActivationController(
            presenter = presenter,
            errorView = errorPresenter,
            teamRepository = LineUpRepository.Factory().apply {
                provider = authProvider
            }.create(),
            advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().apply {
                context = this@PatrimonyResetActivationActivity
                auth = authProvider
            }.createRepository(),
            marketStatusRepository = MarketStatusRepository.Factory.getInstance()
        )
    }

    /**
     * Created on first resume, when the page event is tracked.
     */
    private val analyticsController by lazy { TrackerHolder(Tracker.Factory.getTracker()) }

    /**
     * Koin's inject is lazy, so the navigator is resolved only on the first donation tap.
     */
    private val proController: AppNavigator by inject()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code is forwarded; any other result leaves this
        // screen open.
        if (requestCode == 1212 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first render has no snackbar message; the texts fill in once the presenter's
        // LiveData hold values.
        setContent {
            ElravexTheme {
                Activation()
            }
        }

        // The callback swaps the whole content for an Activation that carries a message id, which
        // drives the snackbar LaunchedEffect further down.
        onValueChanged = { messageResId ->
            setContent { ElravexTheme { Activation(messageResId) } }
        }

        // Runs after setContent, so the observers in Activation are already in place when the
        // presenter is filled.
        patrimonyResetController.fetchItems()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the processing screen records the page view
        // again.
        analyticsController.tracker.trackEvent(Route.Page("#!/ativacao-reset"))
    }

    override fun getErrorScreenLabel() = ErrorScreenLabel.PATRIMONY_RESET_ACTIVATION

    /**
     * Retry repeats the same fetch as onCreate on the same controller.
     */
    override fun getRetryAction(): () -> Unit {
        return { patrimonyResetController.fetchItems() }
    }

    /**
     * Shared by the no-ad path of the donation button and by both interstitial listeners.
     */
    fun onClickResetPro() {
        proController.openPatrimonyResetProcessing(this)
    }

    /**
     * The close icon and the cancel button both finish without setting a result, so the caller
     * receives the default RESULT_CANCELED.
     */
    private fun onClickClose() {
        finish()
    }

    private fun onClickCancel() {
        finish()
    }

    // Shows the loading screen and, when there is an ad, plays it before opening the Pro flow
    private fun onClickResetFree(interstitialAd: InterstitialConfig?) {
        // The spinner replaces the activation screen and stays up while the ad loads; this method
        // does not bring the activation screen back.
        setContent {
            ElravexTheme { Loading() }
        }
        // Activation only calls this with a non-null ad, but the let still keeps a null config
        // from loading anything.
        interstitialAd?.let {
            // The dismiss listener and the loaded listener both point at onClickResetPro, so
            // either interstitial event leads into the processing flow.
            InterstitialLayout(this, null, 0).apply {
                onDismissListener = {
                    onClickResetPro()
                }
                onLoadedListener = {
                    onClickResetPro()
                }
            }.loadAd(it, this)
        }
    }

    @Composable
    fun Loading() {
        // Fills the screen and centres the spinner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) { CircularProgressIndicator(modifier = Modifier.align(Alignment.Center)) }
    }

    @Composable
    fun Activation(snackbarMessageResId: Int? = null) {
        // Remembered, so the same snackbar host state survives recompositions caused by the
        // LiveData updates.
        val scaffoldState = rememberScaffoldState()
        Scaffold(
            scaffoldState = scaffoldState,
            snackbarHost = { ElravexSnackBarHost(it) }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(paddingValues)
                    .background(MaterialTheme.colors.secondary, RectangleShape)
            ) {
                // Fixed 48 by 48 dp touch area pinned to the top-right corner, above the centred
                // column.
                IconButton(
                    onClick = ::onClickClose,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .width(48.dp)
                        .height(48.dp)
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.Center)
                ) {
                    // The Portuguese description is read by accessibility services in place of the
                    // image.
                    ElravexImage(
                        resourceId = R.drawable.il_patrimony_reset_donation,
                        contentDescription = "Ilustra\u00e7\u00e3o de um cora\u00e7\u00e3o com cifr\u00e3o no centro",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .width(100.dp)
                            .height(86.dp)
                    )
                    // Kept as a State rather than a delegated value, so the visible text and the
                    // semantics lambdas below read the same current value.
                    val resetValueState = presenter.resetValueLD.observeAsState()
                    // The visible text puts a currency prefix before the value, while the
                    // semantics description drops it and states the amount in words for screen
                    // readers.
                    Text(
                        text = "Seus torcedores arrecadaram doa\u00e7\u00f5es para seu time voltar a ter C\$${resetValueState.value}",
                        modifier = Modifier
                            .padding(top = 48.dp)
                            .semantics {
                                contentDescription =
                                    "Seus torcedores arrecadaram doa\u00e7\u00f5es para seu time voltar a ter ${resetValueState.value} cartoletas."
                            },
                        color = MaterialTheme.colors.onSecondary,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        style = TextStyles.TitleStyle
                    )
                    Text(
                        text = "As cartoletas estar\u00e3o dispon\u00edveis caso seu time atinja um patrim\u00f4nio de menos de C\$${resetValueState.value}",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .semantics {
                                contentDescription =
                                    "As cartoletas estar\u00e3o dispon\u00edveis caso seu time atinja um patrim\u00f4nio de menos de ${resetValueState.value} cartoletas"
                            },
                        color = MaterialTheme.colors.onSecondary,
                        fontSize = 14.sp,
                        style = TextStyles.body
                    )
                    Text(
                        text = "Pode ser usado em qualquer rodada, desde que seu time atenda a essa condi\u00e7\u00e3o",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        color = MaterialTheme.colors.onSecondary,
                        fontSize = 14.sp,
                        style = TextStyles.body
                    )
                    Text(
                        text = buildAnnotatedString {
                            // Only the leading warning word takes the title font weight; the rest
                            // of the sentence keeps the body style.
                            withStyle(SpanStyle(fontWeight = TextStyles.TitleStyle.fontWeight)) {
                                append("Aten\u00e7\u00e3o! ")
                            }
                            append("Seu time s\u00f3 ir\u00e1 receber uma doa\u00e7\u00e3o por temporada. Use com sabedoria!")
                        },
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        color = ElravexColors.AlertText,
                        fontSize = 14.sp,
                        style = TextStyles.body
                    )
                    // A null value before the presenter posts is shown as an empty string.
                    val patrimonyText by presenter.patrimonyResetButtonInfoLD.observeAsState()
                    val patrimonyTextContentDescriptionState =
                        presenter.patrimonyTextContentDescriptionLD.observeAsState()
                    Text(
                        text = patrimonyText ?: "",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 56.dp)
                            .semantics {
                                // The description is read lazily inside the semantics block and
                                // also falls back to an empty string when null.
                                contentDescription = patrimonyTextContentDescriptionState.value ?: ""
                            },
                        color = MaterialTheme.colors.onPrimary,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        style = TextStyles.body
                    )

                    // The click action is chosen on every recomposition from the current
                    // interstitial value.
                    val interstitial by presenter.interstitialLD.observeAsState()
                    // For example, a config whose interstitialAd() returns an ad gives a lambda
                    // calling onClickResetFree with that ad; a null config, or a config whose
                    // interstitialAd() returns null, falls through to onClickResetPro directly.
                    val onClickDonation: () -> Unit = interstitial
                        ?.takeIf { it.interstitialAd() != null }
                        ?.let { { onClickResetFree(it.interstitialAd()) } }
                        ?: ::onClickResetPro

                    // The accessibility resource id comes from the interstitial config and is null
                    // until one has been posted.
                    ElravexButton(
                        text = "RECEBER DOA\u00c7\u00c3O",
                        onClick = onClickDonation,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        contentDescription = interstitial?.contentDescriptionResId
                    )
                    // Leaves the screen without receiving the donation.
                    ElravexButton(
                        text = "N\u00c3O RECEBER AINDA",
                        onClick = ::onClickCancel,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 12.dp)
                            .fillMaxWidth(),
                        colors = ButtonColorEnum.WHITE
                    )
                }

                // showSnackbar suspends until the snackbar is dismissed or times out, so it runs
                // in a LaunchedEffect keyed on the message: once per message, not on every
                // recomposition, and cancelled when Activation leaves the composition, for example
                // when messageContent calls setContent again.
                // stringResource must be called during composition, so the id is resolved here
                // rather than inside the coroutine.
                val snackbarMessage = snackbarMessageResId?.let { stringResource(it) }
                snackbarMessage?.let {
                    LaunchedEffect(it) {
                        scaffoldState.snackbarHostState.showSnackbar(
                            message = it,
                            duration = shortDuration
                        )
                    }
                }
            }
        }
    }

    /**
     * Same content as the first render in onCreate: themed, with no snackbar message.
     */
    @Composable
    fun ActivationPreview() {
        ElravexTheme {
            Activation()
        }
    }
}
