/*
 * Builds the missions controller on first use, from repositories over the game's API and two
 * caches stored through the Room database. It hands the controller the same state holders that the
 * Compose layout reads. onCreate sets the content before asking the controller to fetch, so the
 * layout already observes the holders that the fetch then fills. Actions in the layout, such as
 * participating and redeeming, reach the controller through activity.controller. The two dialog
 * flags live in Compose state, not in the controller.
 */
package com.selvoro.cartolafc.gamification.missions

import analytics.tracking.TrackingController
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.error.ErrorViewModel
import app.error2.ErrorPresenter
import app.horizon.SessionManager
import app.settings.FlagsStoreImpl
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import parser.JsonCacheSerializer
import app.rewards.RewardsViewModel
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.gamification.domain.mission.repository.MissionRepositoryImpl
import com.selvoro.cartolafc.gamification.domain.mission.repository.Missions
import com.selvoro.cartolafc.gamification.domain.mission.repository.service.MissionJsonAdapter
import com.selvoro.cartolafc.gamification.domain.mission.repository.service.MissionServiceImpl
import com.selvoro.cartolafc.gamification.domain.redeem.repository.RedeemRepository
import com.selvoro.cartolafc.gamification.domain.reward.repository.RewardRepositoryImpl
import com.selvoro.cartolafc.gamification.missions.controller.MissionsController
import com.selvoro.cartolafc.gamification.missions.missons.view.MissionItemViewModel
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.core.AppInfoProvider
import kotlinx.coroutines.launch
import missiondetail.MissionDetail
import org.koin.java.KoinJavaComponent.inject
import parser.RewardsSourceImpl
import progress.ProgressLoader

/**
 * The missions screen that AppNavigator.openMissions opens: the reward, the participation and
 * redeem buttons, the missions with their progress and the rules. The state holders are lazy, so
 * the controller and the layout share one instance of each.
 */
class MissionsActivity : ComponentActivity() {

    /**
     * Resolved from Koin only when its value is first read.
     */
    val coreServices: Lazy<AppInfoProvider> = inject(AppInfoProvider::class.java)

    /**
     * Built on first use, and its session config uses the application context rather than the
     * activity.
     */
    val analyticsController: TrackingController by lazy {
        val config = SessionManager.SessionManagerBuilder().apply {
            context = applicationContext
        }.build()
        TrackingController(Tracker.Factory.getTracker(), config)
    }

    /**
     * Kept as Lazy objects rather than delegates. Reading value creates each holder once, so the
     * controller block and any other reader get the same instance, whichever reads first.
     */
    val errorPresenter: Lazy<ErrorPresenter> = lazy { ErrorPresenter.Builder().build() }
    /**
     * Each provider is the initializer given to lazy, so it runs at most once per activity
     * instance.
     */
    val loadingStateHolder = lazy(LoadingStateHolderProvider)
    val rewardsStateHolder = lazy(RewardsStateHolderProvider)
    val renviLinHolder = lazy(RenviLinHolderProvider)
    val participationStateHolder = lazy(ParticipationStateHolderProvider)
    val redeemedStateHolder = lazy(RedeemedStateHolderProvider)
    val feedbackSentStateHolder = lazy(MissionsActivityFeedbackSentStateHolder)

    /**
     * Building the controller requires AppDatabase to be set up already. Otherwise the first read,
     * which is controller.fetchItems() in onCreate, throws IllegalStateException.
     */
    internal val controller: MissionsController by lazy {
        val auth = Auth.AuthHolder.instance
        val database = AppDatabase.instance
            ?: throw IllegalStateException("Must initialize AppDatabase on Application")
        MissionsController(
            errorPresenter.value,
            loadingStateHolder.value,
            MissionRepositoryImpl(
                MissionServiceImpl(ElravexAPI.missionsServiceAPI),
                CacheFlow.CacheFlowBuilder<Missions>().apply {
                    // Both caches store through the same teamDao and CacheClock; they differ only
                    // in cached type and serializer.
                    repository = CacheStorageAdapter(database.teamDao())
                    datePicker = CacheClock
                    // Because of erasure, nothing at this line checks that the adapter really
                    // handles Missions.
                    @Suppress("UNCHECKED_CAST")
                    serializer = MissionJsonAdapter.INSTANCE as JsonCache<Missions>
                }.build()
            ),
            ProgressLoader.Builder().apply { this.auth = auth }.build(),
            renviLinHolder.value,
            RewardRepositoryImpl(
                RewardsSourceImpl(ElravexAPI.rewardsServiceAPI, auth),
                CacheFlow.CacheFlowBuilder<MissionDetail>().apply {
                    repository = CacheStorageAdapter(database.teamDao())
                    datePicker = CacheClock
                    // The same unchecked cast as above, here for MissionDetail.
                    @Suppress("UNCHECKED_CAST")
                    serializer = JsonCacheSerializer.INSTANCE as JsonCache<MissionDetail>
                }.build()
            ),
            rewardsStateHolder.value,
            RegulationRepository.RegulationRepositoryFactory().apply { this.auth = auth }.create(),
            participationStateHolder.value,
            redeemedStateHolder.value,
            RedeemRepository.Factory().apply { this.auth = auth }.create(),
            SingleDisplayedDialogFlags(FlagsStoreImpl(database.dialogFlagDao())),
            feedbackSentStateHolder.value
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content lambda is built once, outside setContent, so each recomposition calls the
        // same object.
        val content = MissionsActivityContent(this)
        setContent {
            ElravexTheme {
                content()
            }
        }
        // This first read creates the controller, after the content is set, so the layout observes
        // holders the fetch is about to fill.
        controller.fetchItems()
    }

    /**
     * Observes nothing itself: MissionsActivityContent hands in the observed states. The two
     * dialogs start hidden.
     */
    @Composable
    fun missionsActivityLayout(
        errorState: State<ErrorViewModel?>,
        loadingState: State<Boolean>,
        rewardsState: State<RewardsViewModel?>,
        renviLin: State<List<MissionItemViewModel>?>,
        participationState: State<Boolean>,
        redeemedState: State<Boolean>,
        lastUpdateState: State<String?>,
        feedbackSentState: MutableState<Boolean?>,
        apiBaseUrl: String
    ) {
        // Remembered here, the dialogs survive recomposition but start hidden again when the
        // activity is recreated.
        val missionsStartedDialogState = remember { mutableStateOf(false) }
        val awardRedeemedDialogState = remember { mutableStateOf(false) }
        // This path always passes null as the rules text.
        MissionsActivityLayoutCall(
            this,
            errorState,
            loadingState,
            rewardsState,
            renviLin,
            participationState,
            redeemedState,
            lastUpdateState,
            feedbackSentState,
            missionsStartedDialogState,
            awardRedeemedDialogState,
            null,
        )()
    }

    /**
     * Every parameter has a default, so the preview can call it with none.
     */
    @Composable
    fun MissionsActivityLayout(
        errorState: State<ErrorViewModel?> = mutableStateOf(null),
        loadingState: State<Boolean> = mutableStateOf(false),
        rewardsState: State<RewardsViewModel?> = mutableStateOf(RewardsViewModel(0, 5)),
        renviLin: State<List<MissionItemViewModel>?> = mutableStateOf(null),
        participationState: State<Boolean> = mutableStateOf(false),
        redeemedState: State<Boolean> = mutableStateOf(false),
        lastUpdateState: State<String?> = mutableStateOf(null),
        feedbackSentState: MutableState<Boolean?> = mutableStateOf(null),
        missionsStartedDialogState: MutableState<Boolean> = mutableStateOf(false),
        awardRedeemedDialogState: MutableState<Boolean> = mutableStateOf(false),
        rulesText: String? = null,
    ) {
        // The back arrow finishes the activity. The Scaffold's padding goes to the content so it
        // sits below the top bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = "Missões", style = TextStyles.PrimaryStyle) },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            // Accessibility services read "Voltar" as the arrow's label.
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Voltar")
                        }
                    }
                )
            }
        ) { paddingValues ->
            MissionsActivityLayoutContent(
                errorState = errorState,
                loadingState = loadingState,
                missionsStartedDialogState = missionsStartedDialogState,
                awardRedeemedDialogState = awardRedeemedDialogState,
                rewardsState = rewardsState,
                lastUpdateState = lastUpdateState,
                renviLin = renviLin,
                activity = this,
                participationState = participationState,
                redeemedState = redeemedState,
                feedbackSentState = feedbackSentState,
                rulesText = rulesText,
            )(paddingValues)
        }
    }

    @Composable
    fun RewardLayout(modifier: Modifier = Modifier) {
        // The section's content is a shared composable lambda; Surface only applies the caller's
        // modifier around it.
        Surface(modifier = modifier, content = MissionsActivityComposables.recompensaSection)
    }
}

/**
 * The reward, then the participate button until the user takes part, the redeem button once every
 * mission is complete and nothing was redeemed, or the Super Cards note once it was; then the
 * feedback question (false), its thanks (true) or nothing (null).
 */
@Composable
internal fun ParticipationHeader(
    activity: MissionsActivity,
    participationState: State<Boolean>,
    missionsStartedDialogState: MutableState<Boolean>,
    redeemedState: State<Boolean>,
    rewards: RewardsViewModel,
    awardRedeemedDialogState: MutableState<Boolean>,
    feedbackSentState: MutableState<Boolean?>,
) {
    // The scope belongs to this header's composition, so a pending redeem is cancelled if the
    // header leaves composition.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The reward is always drawn first, above whichever button applies.
        RewardLayoutCall(activity, Modifier.fillMaxWidth())()
        // The order of checks matters. A user who is not taking part sees only the participate
        // button, even with every mission complete. The redeemed check comes before the completion
        // check.
        if (!participationState.value) {
            ElravexButton(
                text = "QUERO PARTICIPAR AGORA",
                onClick = MissionsParticipateClick(scope, activity, missionsStartedDialogState),
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
            )
        } else if (redeemedState.value) {
            MissionsActivityComposables.zenveVexInfoLambda()
        } else if (rewards.total > 0 && rewards.current >= rewards.total) {
            // Reached only when the user takes part and has not redeemed, with total above zero
            // and current at least total. 5 of 5 shows the button; 4 of 5 or 0 of 0 show none.
            ElravexButton(
                text = "RESGATAR RECOMPENSA",
                onClick = {
                    scope.launch {
                        // The dialog opens only when the awaited result is true; false leaves it
                        // closed and changes nothing here.
                        if (activity.controller.redeem().await()) {
                            awardRedeemedDialogState.value = true
                        }
                    }
                },
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
            )
        }
        // The feedback row does not depend on the participation branch above, so it can follow any
        // of the three buttons or none.
        when (feedbackSentState.value) {
            false -> MissionsFeedbackButtons(feedbackSentState, activity)
            true -> MissionsFeedbackSentMessage(feedbackSentState)
            null -> Unit
        }
    }
}

/**
 * The date text is shown as given, after the fixed prefix, with no formatting here.
 */
@Composable
internal fun LastUpdateText(lastUpdate: String) {
    Text(
        text = "Atualizado em: $lastUpdate",
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        color = MaterialTheme.colors.secondary,
        fontSize = 12.sp,
        style = TextStyles.subText
    )
}
