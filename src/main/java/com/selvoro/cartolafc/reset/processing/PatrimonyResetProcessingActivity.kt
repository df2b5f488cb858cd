/*
 * Hosts the screen that runs a patrimony reset and animates its outcome. onCreate builds a
 * controller from the same loading, state and error holders the Compose tree observes, then starts
 * the reset; ProcessingActivity picks what to draw from whatever those holders emit. In the
 * Processing view, a ring animates from progressFrom to progressTo and the displayed amount counts
 * from patrimonyFrom to patrimonyTo, both after a 2 s delay over 3 s. When the ring finishes, the
 * screen itself replaces the emitted state with a finished step. Leaving the screen happens
 * through the close icon or the return button, both ending with RESULT_OK.
 */
package com.selvoro.cartolafc.reset.processing

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ComposeErrorActivity
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.reset.processing.controller.PatrimonyResetProcessingController
import com.selvoro.cartolafc.reset.repository.PatrimonyResetRepository
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.ElravexButton
import app.error.ErrorViewModel
import app.error2.ErrorPresenter
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import tracker.TrackerHolder
import app.scoring.RoundScoreRepository
import ui.state.ProcessingStateViewModel
import ui.state.ProcessingState
import app.route.Route
import java.lang.ref.WeakReference

class PatrimonyResetProcessingActivity : ComposeErrorActivity() {

    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }
    /**
     * The activity is passed as both the navigation view and the snack bar view of the error
     * presenter.
     */
    private val errorPresenter: ErrorPresenter by lazy { ErrorPresenter.Builder().apply { navigationView = this@PatrimonyResetProcessingActivity; errorSnackBarView = this@PatrimonyResetProcessingActivity }.build() }
    /**
     * The controller receives the loading, state and error holders whose observables onCreate
     * collects, so what the controller publishes through them is what the UI renders. The lazy
     * block may refer to presenter, declared below, because it runs only on first access.
     */
    private val controller: PatrimonyResetProcessingController by lazy {
        val auth = Auth.AuthHolder.attachActivity(this@PatrimonyResetProcessingActivity)
        PatrimonyResetProcessingController(
            loadingPresenter,
            presenter,
            errorPresenter,
            LineUpRepository.Factory().apply { provider = auth }.create(),
            PatrimonyResetRepository.PatrimonyResetRepositoryProvider.getInstance(),
            MarketStatusRepository.Factory.getInstance()
        )
    }
    private val presenter: RoundScoreRepository by lazy { RoundScoreRepository() }
    private val analyticsController: TrackerHolder by lazy { TrackerHolder(Tracker.Factory.create()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ElravexTheme {
                val state by presenter.liveData.observeAsState()
                val showLoading by loadingPresenter.observable.observeAsState()
                val error by errorPresenter.errorObservable.observeAsState()
                ProcessingActivity(
                    content = state,
                    showLoading = showLoading,
                    error = error,
                )
            }
        }
        // Runs after setContent so the observers are already attached. It runs on every onCreate,
        // including recreation of the activity, because the lazy controller belongs to each new
        // instance.
        controller.processReset()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not only the first, so returning to the screen records the page
        // again.
        analyticsController.tracker.trackEvent(Route.Page("#!/ativacao-reset-processamento"))
    }

    @Composable
    fun ProcessingActivity(
        content: ProcessingStateViewModel? = null,
        showLoading: Boolean? = null,
        error: ErrorViewModel? = null,
    ) {
        // Branch order sets precedence: a true loading flag hides both error and content, and an
        // error hides content. When all three are null or loading is false with no error or
        // content, nothing is drawn.
        when {
            showLoading == true -> {
                Loading()
            }
            error != null -> {
                Error(error)
            }
            content != null -> {
                Processing(content)
            }
            else -> {}
        }
    }

    override fun getErrorScreenLabel() = ErrorScreenLabel.PATRIMONY_RESET_PROCESSING

    /**
     * Retry from the error screen repeats the same reset call that onCreate makes.
     */
    override fun getRetryAction(): () -> Unit = { controller.processReset() }

    @Composable
    fun Loading() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    @Composable
    fun AnimatedPatrimony(modifier: Modifier, patrimonyFrom: Double, patrimonyTo: Double) {
        // remember has no key, so the start value is fixed at first composition; later changes to
        // patrimonyFrom do not restart from a new value.
        val patrimony = remember { Animatable(patrimonyFrom.toFloat()) }
        // Keyed on a constant, so the count runs once while this composable stays in the tree. For
        // example, with 0.0 and 110.0 the text shows C$0 for 2 s and then climbs to 110 over the
        // next 3 s.
        LaunchedEffect(true) {
            patrimony.animateTo(
                targetValue = patrimonyTo.toFloat(),
                animationSpec = tween(
                    durationMillis = 3000,
                    delayMillis = 2000
                )
            )
        }
        // The float is formatted by formatFloat and prefixed with a literal C$ currency sign.
        val patrimonyValue = "C$${patrimony.value.formatFloat()}"
        Text(
            modifier = modifier,
            text = patrimonyValue,
            color = MaterialTheme.colors.onBackground,
            fontSize = 32.sp,
            style = TextStyles.labelSmall
        )
    }

    @Composable
    fun ProcessingCircularProgressIndicator(
        modifier: Modifier,
        progressFrom: Float,
        progressTo: Float,
        finishedListener: (Float) -> Unit,
    ) {
        Box(
            modifier
                .size(200.dp)
                .background(Colors.Navy, shape = CircleShape)
        ) {
            // Holding the target in state that begins at progressFrom makes the ring first draw at
            // the start value, then animate once the effect below moves the target.
            var progressValue by remember { mutableStateOf(progressFrom) }
            // finishedListener receives the final value when an animation to a new target ends. If
            // progressTo equals progressFrom, the target never changes, so no animation runs and
            // the listener is not called.
            val animatedProgress by animateFloatAsState(
                targetValue = progressValue,
                animationSpec = tween(
                    durationMillis = 3000,
                    delayMillis = 2000,
                    easing = FastOutSlowInEasing
                ),
                label = "",
                finishedListener = finishedListener
            )
            CircularProgressIndicator(
                progress = animatedProgress,
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                strokeWidth = 10.dp
            )
            // Keyed on progressTo: it runs again only when the target changes, so recompositions
            // with the same target do not restart the animation or repeat the listener.
            LaunchedEffect(progressTo) {
                progressValue = progressTo
            }
            // Inner circle drawn over the indicator
            Box(
                modifier = Modifier
                    .size(200.dp)
                    .padding(10.dp)
                    .background(MaterialTheme.colors.background, shape = CircleShape)
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .align(Alignment.Center)
            )
        }
    }

    @Composable
    fun Processing(state: ProcessingStateViewModel) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
        ) {
            // Seven references are created up front even though close, animation and button are
            // placed only when their step flags are set.
            val (close, progress, subtitle, title, button, animation, patrimony) = createRefs()
            if (state.step.showClose) {
                IconButton(
                    onClick = ::onClickClose,
                    modifier = Modifier
                        .width(48.dp)
                        .height(48.dp)
                        .constrainAs(close) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
            if (state.step.progressVisible) {
                // Only shown while the step's progressVisible is set; it loops without end and its
                // top is pinned to the title's top, so it sits behind the text and ring area.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.patrimony_reset_done))
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .constrainAs(animation) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(title.top)
                        },
                    iterations = LottieConstants.IterateForever
                )
            }
            // Title and subtitle form a column anchored upward from the ring: the title's bottom
            // links to the subtitle's top, and the subtitle's bottom links to the ring's top.
            Text(
                text = stringResource(state.step.titleRes),
                modifier = Modifier
                    .padding(start = 56.dp, end = 56.dp, bottom = 12.dp)
                    .constrainAs(title) {
                        bottom.linkTo(subtitle.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = MaterialTheme.colors.onBackground,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.headlineLarge,
            )
            Text(
                text = stringResource(state.step.subtitleRes),
                modifier = Modifier
                    .padding(start = 56.dp, end = 56.dp, bottom = 58.dp)
                    .constrainAs(subtitle) {
                        bottom.linkTo(progress.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = MaterialTheme.colors.onBackground,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.titleStyle
            )
            ProcessingCircularProgressIndicator(
                Modifier.constrainAs(progress) {
                    top.linkTo(parent.top)
                    // Centers the ring vertically between the parent edges with an 80 dp top
                    // margin, which pushes it below the true center.
                    linkTo(parent.top, parent.bottom, topMargin = 80.dp)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                state.progressFrom,
                state.progressTo
            ) {
                // When the progress animation ends, switch the state to the finished step
                val liveData = presenter.liveData
                val current = liveData.value
                liveData.value = if (current != null) {
                    ProcessingStateViewModel(
                        current.patrimonyFrom,
                        current.patrimonyTo,
                        current.progressFrom,
                        current.progressTo,
                        ProcessingState.CustomProcessingState(true, R.string.patrimony_reset_done_title, R.string.patrimony_reset_done_subtitle, true, true)
                    )
                } else {
                    null
                }
            }
            AnimatedPatrimony(
                Modifier.constrainAs(patrimony) {
                    start.linkTo(progress.start)
                    end.linkTo(progress.end)
                    top.linkTo(progress.top)
                    bottom.linkTo(progress.bottom)
                },
                state.patrimonyFrom,
                state.patrimonyTo
            )
            // The retry flag is the step's own choice; the finished step built above passes true
            // in the fourth and fifth positions, but how ProcessingState maps those is not visible
            // here.
            if (state.step.showRetry) {
                // Starts hidden and is flipped by the effect below after the first composition, so
                // the button fades in instead of appearing at once.
                var visible by remember { mutableStateOf(false) }
                AnimatedVisibility(
                    visible = visible,
                    modifier = Modifier.constrainAs(button) {
                        top.linkTo(progress.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    enter = fadeIn()
                ) {
                    // Both this button and the close icon end the screen with RESULT_OK, so the
                    // caller cannot tell which one was used.
                    ElravexButton(
                        text = "VOLTAR PARA O JOGO",
                        onClick = ::onClickOK
                    )
                }

                LaunchedEffect(true) {
                    visible = true
                }
            }
        }
    }

    @Preview
    @Composable
    fun ProcessingPreview() {
        ElravexTheme {
            // Sample state: patrimony 0 to 110, progress 0 to 1, default step, with no loading or
            // error.
            ProcessingActivity(
                content = ProcessingStateViewModel(0.0, 110.0, 0.0f, 1.0f, ProcessingState.DefaultProcessingState())
            )
        }
    }

    private fun onClickClose() {
        setResult(RESULT_OK)
        finish()
    }

    private fun onClickOK() {
        setResult(RESULT_OK)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {}

}
