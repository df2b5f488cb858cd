package com.selvoro.cartolafc.lineupview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.lineup.adapter.LineupAdapter
import app.layout.bindings.ButtonCardBinding
import app.layout.bindings.ConstraintRootBinding
import app.layout.bindings.FieldLayoutBinding
import app.layout.bindings.FootballFieldBinding
import app.layout.bindings.GreenButtonBinding
import app.layout.bindings.HeaderBinding
import app.layout.bindings.LineUpCardBinding
import app.layout.bindings.LineUpScreenBinding
import app.layout.bindings.LinearRootBinding
import app.ui.binding.StatsPanelBinding
import app.horizon.SessionManager
import app.lineup.tracking.LineupTrackerViewModel
import app.screen.DisplayMetricsScreenSize
import app.screen.WideScreenChecker
import com.selvoro.cartolafc.advertisement.interstitial.controller.InterstitialController
import com.selvoro.cartolafc.advertisement.interstitial.controller.RepositoryBinder
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.favorite.addandremove.controller.FavoriteController
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.lineup.interstitial.GalneVexProVerifier
import com.selvoro.cartolafc.lineupview.controller.GamificationFeedbackPresenter
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.lineupview.controller.LineUpController
import com.selvoro.cartolafc.lineupview.presenter.LineUpPresenterImpl
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionLayout
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionLayout
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionViewModel
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tooltip.ElravexToolTip
import com.selvoro.cartolafc.tracker.Tracker
import home.viewmodel.AppNavigator
import message.center.items.MessageDialogView
import obratro.ObraTroViewModel
import org.koin.android.ext.android.get
import spinner.DropdownAdapter
import org.koin.android.ext.android.inject

/**
 * The LineUp tab of home: home's LineUpComposeFragment creates it by this class name through the
 * FragmentManager's FragmentFactory. The listeners, observers and bottom sheets beside it in this
 * package reach its members; the providers beside it build the lazy ones.
 */
class LineUpFragment : Fragment(), RepositoryBinder {

    /** What the controller loads is posted here, on the main thread, for the screen to observe. */
    val presenter by lazy { LineUpPresenterImpl(null, null, null) }

    /** Loads the line-up from the market's state and presents it; the providers beside it build its parts. */
    val controller: LineUpController by lazy {
        val auth = Auth.AuthHolder.instance
        LineUpController.Builder().also {
            it.presenter = presenter
            it.valueStore = get()
            it.authManager = auth
            it.context = requireContext()
            it.statusPresenter = FloatingLineUpStatusPresenterProvider()
            it.wideScreenCheck = WideScreenChecker(DisplayMetricsScreenSize(resources.displayMetrics))
            it.brasaVikParticipationChecker = BrasaVikParticipationChecker.Builder().also { checker -> checker.auth = auth }.build()
            it.statusObserver = MinimumToValuePresenterProvider()
            it.lineUpLoader = automatedLineupPresenter.value
            it.recommendationVideoPresenter = RecommendationVideoPresenterInitializer()
            it.gamificationFeedbackPresenter = GamificationFeedbackPresenter()
        }.build()
    }

    /** The automated line-up's advertisement state, which the controller presents and the generation button reads. */
    @JvmField
    internal val automatedLineupPresenter = lazy(AutomatedLineupPresenterProvider)

    /** Told of the first line-up saved (AppsFlyer's first_lineup_save), from Koin. */
    @JvmField
    val appConfig: Lazy<OnDismissListener> = lazy(LanroTroProvider(this, null, null))

    /**
     * The interstitial after the saved line-up's alert: for a team that is not PRO, once its period has passed, the
     * controller hands its configuration to [attachRepository].
     */
    @JvmField
    internal val interstitialController = lazy {
        InterstitialController.InterstitialControllerBuilder().apply {
            context = requireContext()
            auth = Auth.AuthHolder.instance
            view = this@LineUpFragment
            proVerifier = GalneVexProVerifier(TeamRepository.Builder().apply { auth = Auth.AuthHolder.instance }.build())
        }.build()
    }

    /** The navigator from Koin, resolved on first use. */
    val lineUpActions: AppNavigator by inject()

    /** Line-up analytics: the app's tracker and a Horizon session on the application context. */
    val analyticsController by lazy {
        LineupTrackerViewModel(
            Tracker.Factory.getTracker(),
            SessionManager.SessionManagerBuilder().apply { context = requireContext().applicationContext }.build()
        )
    }

    val favoriteAnalytics by lazy(FavoriteAnalyticsProvider)

    val favoritePresenter by lazy(FavoritePresenterProvider)

    val recommendationAnalyticsController by lazy(RecommendationAnalyticsControllerInitializer)

    val elravexConfig by lazy(TacticAlertNavigatorProvider(this, null, null))

    @JvmField
    val abTestController = lazy(AbTestControllerProvider)

    @JvmField
    val touchPointNavigator = lazy(TouchPointNavigatorDefault)

    @JvmField
    val touchPointProAnalyticsController = lazy(TouchPointProAnalyticsDefault)

    /** The tooltip, inflated from its stub on the first click on it. */
    @JvmField
    var toolTip: ElravexToolTip? = null

    /** The screen's views, bound in onCreateView and dropped with the view. */
    @JvmField
    var viewBinding: LineUpScreenBinding? = null

    /** The round's recommended videos, above the field. */
    val recommendationVideoView get() = viewBinding?.videoRecommendation

    /** The empty line-up's layout, once its stub is inflated. */
    @JvmField
    var dialogBinding: LinearRootBinding? = null

    /** The empty field's layout, once the field's stub is inflated. */
    @JvmField
    var sheetBinding: ConstraintRootBinding? = null

    /** The field's slots: the coach's, the goalkeeper's, then the defense, midfield and attack lines in order. */
    val positionViews: List<FieldPositionLayout>
        get() = viewBinding?.lineUpHeader?.footer?.run {
            listOf(position1, position2, position3, position4, position5, position6, position7, position8, position9,
                position10, position11, position12)
        }.orEmpty()

    /** The bench's slots, one a position. */
    val benchPositionViews: List<FieldBenchPositionLayout>
        get() = viewBinding?.lineUpHeader?.fieldLayout?.run {
            listOf(benchPositionOne, benchPositionTwo, benchPositionThree, benchPositionFour, benchPositionFive)
        }.orEmpty()

    /** The floating status card's buttons (RemoveAllObserver): save, automated generation and the sale of all. */
    @JvmField
    val saveButtonClickListener = lazy<View.OnClickListener> { ConfirmLineUpClickListener(this) }

    @JvmField
    val automatedGenerationButtonClickListener = lazy<View.OnClickListener> { AutomatedGenerationClickListener(this) }

    @JvmField
    val sellAllButtonClickListener = lazy<View.OnClickListener> { SellAllClickListener(this) }

    /** The list's minimum-to-value row (closed market): it explains the minimum to value, for a free team or a PRO one. */
    @JvmField
    val freeMinimumToValueClickListener = lazy<View.OnClickListener> { FreeMinimumClickListener(this) }

    @JvmField
    val proMinimumToValueClickListener = lazy<View.OnClickListener> { ProMinimumToValueClickListener(this) }

    @JvmField
    val fieldPositionListener = lazy { FieldPositionListener(this) }

    @JvmField
    val fieldBenchPositionClickListener = lazy { BenchPositionClickListener(this) }

    val athleteBottomSheetClickListener by lazy { AthleteBottomSheetListener(this) }

    internal val substituteBottomSheetClickListener by lazy { SubstituteBottomSheetListener(this) }

    internal val favoriteBottomSheetClickListener by lazy { FavoriteBottomSheetListener(this) }

    /** Changes the tactic when the user picks one in the spinner (set on touch, so the first selection is not one). */
    @JvmField
    internal val spinnerListener = lazy { SpinnerItemSelectedListener(this) }

    /** Adds and removes the athletes' favourite marks, as the bottom sheets ask. */
    @JvmField
    val favoriteController = lazy {
        FavoriteController.Builder().also {
            it.auth = Auth.AuthHolder.instance
            it.errorPresenter = presenter
            it.favoritePresenter = favoritePresenter
        }.build()
    }

    fun openAthleteDetails(athleteId: Int) = lineUpActions.openAthleteFromFragment(this, athleteId)

    /** A bench slot that can't take a substitute yet: its position's starters come first. */
    fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.line_up_substitute_unavailable)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** The saved line-up's plain dialog: without a sponsor or an advertisement, or when the advertisement fails. */
    fun showObraTroDialog(activity: Activity, obraTroViewModel: ObraTroViewModel) {
        MessageDialogView(activity).apply {
            onDismiss = ObraTroAlertCloseAction(this@LineUpFragment, obraTroViewModel)
            show()
        }
    }

    /** The message's button when the automated generation can't fill the field: it tracks the confirmation. */
    fun showAutomatedLineUpGenerationWithoutPatrimonyListener(): () -> Unit = AutomatedLineUpWithoutPatrimonyAction(this)

    /** After the saved line-up's dialog: the round's gamification feedback when it is due, else the interstitial. */
    fun onLineUpSavedAlertClosed(shouldShowGamificationFeedback: Boolean, currentRound: Int) {
        val feedbackView = viewBinding?.feedbackView
        if (shouldShowGamificationFeedback && feedbackView != null) {
            feedbackView.onFinished = CloseLineUpSavedAlertAction(this, currentRound)
            updateLineUpSavedAlert(true, currentRound)
        } else {
            interstitialController.value.checkIfShowInterstitial()
        }
    }

    /**
     * Shows the gamification feedback, or, once it has gone (CloseLineUpSavedAlertAction), keeps its round as seen
     * and goes on to the interstitial.
     */
    fun updateLineUpSavedAlert(isShowing: Boolean, currentRound: Int) {
        if (isShowing) {
            viewBinding?.feedbackView?.apply {
                visibility = View.VISIBLE
                show()
            }
        } else {
            controller.setGamificationFeedbackSeen(currentRound)
            interstitialController.value.checkIfShowInterstitial()
        }
    }

    /** The interstitial's configuration, when one is due: it loads in the screen's interstitial layout. */
    override fun attachRepository(interstitialConfig: InterstitialConfig) {
        activity?.let {
            it.runOnUiThread(InterstitialShowTask(this, InterstitialNoOpCallbackOne, InterstitialNoOpCallbackTwo, interstitialConfig, it))
        }
    }

    /** Shows the line-up as a list when it shows the field, and on the field when it shows the list. */
    fun toggleContentView() {
        viewBinding?.viewSwitcher?.showNext()
    }

    /**
     * Places a line of the field's slots on [line], spread evenly from [firstColumn] to [lastColumn], and binds
     * each to its position.
     */
    fun layoutFieldPositions(
        positions: List<FieldPositionViewModel>,
        views: List<FieldPositionLayout>,
        line: Guideline,
        firstColumn: Guideline,
        lastColumn: Guideline
    ) {
        val field = line.parent as ConstraintLayout
        val constraints = ConstraintSet().apply { clone(field) }
        views.forEachIndexed { index, view ->
            constraints.connect(view.id, ConstraintSet.TOP, line.id, ConstraintSet.TOP)
            constraints.connect(view.id, ConstraintSet.BOTTOM, line.id, ConstraintSet.BOTTOM)
            constraints.connect(view.id, ConstraintSet.START, firstColumn.id, ConstraintSet.START)
            constraints.connect(view.id, ConstraintSet.END, lastColumn.id, ConstraintSet.END)
            constraints.setHorizontalBias(view.id, if (views.size == 1) 0.5f else index / (views.size - 1f))
            view.bind(positions[index], fieldPositionListener.value)
        }
        constraints.applyTo(field)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.fetchItems()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.line_up_screen, container, false) as FrameLayout
        viewBinding = bindScreen(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.spinner?.let { spinner ->
            spinner.adapter = DropdownAdapter(requireContext())
            spinner.setOnTouchListener(SpinnerTouchListener(spinner, this))
        }
        viewBinding?.switchButton?.let { switch ->
            switch.onFieldSwitch = SwitchToFieldAction(this)
            switch.onListSwitch = SwitchToListAction(this)
        }
        // The green button saves the line-up; it shows while the status finds it ready to save (changed, with a
        // captain). A tap on the field outside its slots closes the one that is open.
        viewBinding?.lineUpHeader?.header?.rootView?.setOnClickListener(ConfirmLineUpClickListener(this))
        viewBinding?.lineUpHeader?.footer?.rootView?.setOnClickListener(ResetPositionsClickListener(this))
        // The bench's icon explains the bench in a carousel, whose done button opens the team's help
        viewBinding?.lineUpHeader?.fieldLayout?.icon?.setOnClickListener(BenchDetailsClickListener(this, 0))
        // The round's recommended videos above the field: a video's click opens it, and opening or closing the list is tracked
        controller.recommendationVideoPresenter.observable.observe(viewLifecycleOwner, RecommendationVideosObserver(this))
        // The switch's list side: the line-up's rows as the presenter lists them; their taps come to this tab
        viewBinding?.recyclerView?.let { list ->
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = LineupAdapter().apply { loadCallback = OpenMarketListPositionListener(this@LineUpFragment) }
        }
        presenter.lineupItems.observe(viewLifecycleOwner, PlayersListObserver(this))
        controller.presenterHelper.observable.observe(viewLifecycleOwner, FieldVisibilityObserver(this))
        controller.presenterHelper.floatingStatus.observe(viewLifecycleOwner, RemoveAllObserver(this))
        presenter.pitchLayout.observe(viewLifecycleOwner, SpinnerDataObserver(this))
        presenter.loading.observe(viewLifecycleOwner, ProgressVisibilityObserver(this))
        presenter.contentVisible.observe(viewLifecycleOwner, VisibilityObserver(this))
        presenter.adSlot.observe(viewLifecycleOwner, AdvertisementVisibilityObserver(this))
        presenter.lineupSlots.observe(viewLifecycleOwner, FieldPositionsObserver(this))
        presenter.goalSlot.observe(viewLifecycleOwner, FieldBenchPositionOneObserver(this))
        presenter.defenseSlot1.observe(viewLifecycleOwner, FieldBenchPositionTwoObserver(this))
        presenter.defenseSlot2.observe(viewLifecycleOwner, FieldBenchPositionThreeObserver(this))
        presenter.midfieldSlot.observe(viewLifecycleOwner, FieldBenchPositionFourObserver(this))
        presenter.attackSlot.observe(viewLifecycleOwner, FieldBenchObserver(this))
        presenter.teamHeader.observe(viewLifecycleOwner, PlayerImagesObserver(this))
        presenter.invalidTactic.observe(viewLifecycleOwner, InvalidTacticObserver(this))
        // A saved line-up's dialog: its advertisement, its sponsor's, or the plain one
        presenter.adBanner.observe(viewLifecycleOwner, ObraTroObserver(this))
        // The automated generation that stops for too little patrimony or too few probable athletes (hideLoading) tells so
        presenter.resetSignal.observe(viewLifecycleOwner, AutomatedLineUpObserver(this))
        // A substitute dearer than the cheapest starter of his position (after a sale) asks to remove the invalid ones
        presenter.priceExceeded.observe(viewLifecycleOwner, InvalidSubstituteObserver(this))
        // The minimum-to-value legend card: shown while the market is closed; a click explains it
        controller.statusNotifier.observable.observe(viewLifecycleOwner, MinimumToValueCardObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        dialogBinding = null
        sheetBinding = null
    }

    /** The screen's bindings, from line_up_screen's views. */
    private fun bindScreen(root: FrameLayout): LineUpScreenBinding {
        fun <T : View> find(id: Int): T = root.findViewById(id)
        val footer = FootballFieldBinding(
            find(R.id.line_up_field), find(R.id.line_up_field_stub), find(R.id.line_up_field_left),
            find(R.id.line_up_field_right), find(R.id.line_up_field_start),
            HeaderBinding(find(R.id.line_up_field_header), find(R.id.line_up_field_pro_flag), find(R.id.line_up_field_photo),
                find(R.id.line_up_field_crest), find(R.id.line_up_field_round)),
            find(R.id.line_up_position_1), find(R.id.line_up_position_2), find(R.id.line_up_position_3),
            find(R.id.line_up_position_4), find(R.id.line_up_position_5), find(R.id.line_up_position_6),
            find(R.id.line_up_position_7), find(R.id.line_up_position_8), find(R.id.line_up_position_9),
            find(R.id.line_up_position_10), find(R.id.line_up_position_11), find(R.id.line_up_position_12),
            find(R.id.line_up_field_close), find(R.id.line_up_field_top), find(R.id.line_up_field_bottom)
        )
        val bench = FieldLayoutBinding(
            find(R.id.line_up_bench), find(R.id.line_up_bench_container), find(R.id.line_up_bench_icon),
            find(R.id.line_up_bench_title), find(R.id.line_up_bench_one), find(R.id.line_up_bench_two),
            find(R.id.line_up_bench_three), find(R.id.line_up_bench_four), find(R.id.line_up_bench_five)
        )
        val card = LineUpCardBinding(
            find(R.id.line_up_card), GreenButtonBinding(find(R.id.line_up_card_header)), footer,
            find(R.id.line_up_card_content), bench, find(R.id.line_up_card_card)
        )
        val status = ButtonCardBinding(
            find(R.id.line_up_status_card), find(R.id.line_up_status_action), find(R.id.line_up_status_label),
            find(R.id.line_up_status_image), find(R.id.line_up_status_secondary), find(R.id.line_up_status_remove)
        )
        val sort = StatsPanelBinding(
            find(R.id.line_up_sort), find(R.id.line_up_sort_icon), find(R.id.line_up_sort_title),
            find(R.id.line_up_sort_content), find(R.id.line_up_sort_second_icon), find(R.id.line_up_sort_first_count),
            find(R.id.line_up_sort_first), find(R.id.line_up_sort_second), find(R.id.line_up_sort_third_icon),
            find(R.id.line_up_sort_first_label), find(R.id.line_up_sort_second_label),
            find(R.id.line_up_sort_second_count), find(R.id.line_up_sort_third_label), find(R.id.line_up_sort_third_count)
        )
        return LineUpScreenBinding(
            root, find<ViewStub>(R.id.line_up_empty_stub), find(R.id.line_up_favorite_free_limit),
            find(R.id.line_up_favorite_pro_limit), status, card, find(R.id.line_up_feedback), find(R.id.line_up_error_stub),
            find(R.id.line_up_video_recommendation), find(R.id.line_up_interstitial), find(R.id.line_up_progress), sort,
            find(R.id.line_up_refresh), find(R.id.line_up_list), find(R.id.line_up_advertisement), find(R.id.line_up_switch),
            find(R.id.line_up_spinner), find(R.id.line_up_tactic_card), find(R.id.line_up_secondary_stub),
            find(R.id.line_up_view_switcher)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
