/*
 * Lets the user build a team crest from a horizontally snapping carousel of crests, plus pattern,
 * ornament and colour pickers, and then either saves it (edition) or checks availability and hands
 * off to shirt registration (creation or reactivation). The init block builds the fetchers,
 * controllers and presenters. Controller calls push their results into CrestPresenterImpl, and
 * this activity observes that presenter's observables to update adapters, dialogs and navigation.
 * The crest currently centered in the carousel, as tracked by the scroll listener, is the one used
 * for saving, verifying and proceeding. The Type read from the intent picks the type presenter,
 * the save button action, the back behaviour and the pro upsell code.
 */
package com.selvoro.cartolafc.team.team.crest.customization

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.brunovieira.morpheus.Morpheus
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.common.DialogLoader
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView
import com.selvoro.cartolafc.customization.ColorHexFormatter
import com.selvoro.cartolafc.customization.analytics.AnalyticsController
import com.selvoro.cartolafc.customization.color.colorselector.fetch.ColorsFetcher
import com.selvoro.cartolafc.customization.color.colorselector.fetch.repository.BorderColorsRepositoryImpl
import com.selvoro.cartolafc.customization.color.colorselector.fetch.repository.ColorsRepositoryImpl
import com.selvoro.cartolafc.customization.color.colorselector.view.ColorSelectorBottomSheet
import com.selvoro.cartolafc.customization.color.colorview.ColorOptionAdapter
import com.selvoro.cartolafc.customization.color.colorview.DefaultColorOption
import com.selvoro.cartolafc.customization.format.fetch.FormatsFetcher
import com.selvoro.cartolafc.customization.ornament.controller.OrnamentController
import com.selvoro.cartolafc.customization.ornament.fetch.OrnamentFetcher
import com.selvoro.cartolafc.customization.ornament.fetch.repository.DefaultOrnamentLocalRepository
import com.selvoro.cartolafc.customization.ornament.presenter.OrnamentSVGPresenter
import com.selvoro.cartolafc.customization.pattern.controller.PatternController
import com.selvoro.cartolafc.customization.pattern.fetch.DefaultPatternLocalRepository
import com.selvoro.cartolafc.customization.pattern.fetch.PatternsFetcher
import com.selvoro.cartolafc.customization.pattern.presenter.DefaultPatternSVGMapper
import com.selvoro.cartolafc.customization.pattern.presenter.PatternSVGPresenter
import com.selvoro.cartolafc.customization.recyclerview.CenterHighlightLayoutManager
import com.selvoro.cartolafc.customization.recyclerview.CenterPositionScrollListener
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorLayout
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorViewModel
import com.selvoro.cartolafc.customization.type.Type
import com.selvoro.cartolafc.customization.type.TypePresenter
import com.selvoro.cartolafc.customization.type.edition.EditionPresenter
import com.selvoro.cartolafc.customization.type.registration.RegistrationPresenter
import com.selvoro.cartolafc.navigator.Navigator
import com.selvoro.cartolafc.team.R
import com.selvoro.cartolafc.team.team.crest.customization.analytics.CrestAnalyticsController
import com.selvoro.cartolafc.team.team.crest.customization.crest.controller.CrestController
import com.selvoro.cartolafc.team.team.crest.customization.crest.presenter.CrestPresenterImpl
import com.selvoro.cartolafc.team.team.crest.customization.crest.presenter.CrestViewModel
import com.selvoro.cartolafc.team.team.crest.customization.crest.randomizer.CrestRandomizerImpl
import com.selvoro.cartolafc.team.team.crest.customization.crest.edit.CrestEditor
import com.selvoro.cartolafc.team.team.crest.customization.crest.view.CrestAdapter
import com.selvoro.cartolafc.team.team.crest.customization.format.CrestFormatsLocalRepository
import com.selvoro.cartolafc.team.team.pro.ProUserRepository
import com.selvoro.cartolafc.team.team.pro.ProUserVerifier
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController
import com.selvoro.cartolafc.tracker.Tracker
import org.koin.android.ext.android.inject

class CrestActivity : AppCompatActivity() {

    companion object {

        const val REQUEST_CODE = 1212
        /**
         * Key of the Type extra that getType reads on every call.
         */
        const val TYPE_EXTRA_KEY = "TYPE_EXTRA_KEY"
        const val TEAM_VO_EXTRA_KEY = "TEAM_VO_EXTRA_KEY"
        const val TEAM_STATUS_EXTRA_KEY = "TEAM_STATUS_EXTRA_KEY"
        /**
         * Passed to setResult just before the screen finishes after a successful completion
         * message.
         */
        const val RESULT_CODE_CREST_UPDATED = 1313
        /**
         * Milliseconds to wait before scrolling the carousel to a newly selected format.
         */
        private const val FORMAT_SCROLL_DELAY = 400L
    }

    /**
     * Assigned in onCreate from the Type, so setupSaveButton and setupProgress must run after that
     * assignment or the lateinit access throws.
     */
    private lateinit var typePresenter: TypePresenter

    /**
     * Holds the last loading dialog shown so that loadingObserver can dismiss it later; when it is
     * still null, a false value does nothing.
     */
    private var loading: Morpheus? = null
    /**
     * Shared hub: the controller writes into it (it is passed to CrestController in init), the
     * scroll listener and colour sheet report selections to it, and setupObservers subscribes to
     * its observables.
     */
    private val presenter = CrestPresenterImpl()
    private val patternPresenter = PatternSVGPresenter.Builder().setMapper(DefaultPatternSVGMapper).build()
    private val ornamentPresenter = OrnamentSVGPresenter.make()
    private val crestAdapter = CrestAdapter()
    /**
     * Its centerPosition is read later by verifyCrest, saveCrest and proceedObserver, so it is the
     * single record of which crest is selected.
     */
    private val scrollListener = CenterPositionScrollListener { position ->
        // -1 means no item is currently centered
        if (position != -1) {
            presenter.onCrestCentered(crestAdapter[position])
        }
    }
    /**
     * One instance is reused for every colour pick; colorOptionListener checks isAdded so the same
     * fragment is never shown twice.
     */
    private val colorBottomSheet = ColorSelectorBottomSheet()
    private val colorOptionsAdapter = ColorOptionAdapter()
    internal val controller: CrestController
    private val patternController: PatternController
    private val ornamentController: OrnamentController
    private val analytics: AnalyticsController

    private val touchPointProAnalytics: TouchPointProAnalyticsController

    /**
     * On true, takes the centered crest and opens shirt registration with its ids and its four
     * colours with the leading hash removed. If nothing is centered, nothing happens. The
     * navigator is resolved through Koin only when this branch first reads it.
     */
    private val proceedObserver = Observer<Boolean> { proceed ->
        if (proceed) {
            scrollListener.centerPosition?.let { position ->
                val shirtNavigator: ShirtCustomizationNavigator by inject()
                val crest = crestAdapter[position]
                shirtNavigator.navigateShirtRegistration(this,
                        crest.format.id,
                        crest.pattern.id,
                        crest.ornament.id,
                        ColorHexFormatter.removeHashTag(crest.backgroundColor.color),
                        ColorHexFormatter.removeHashTag(crest.primaryColor.color),
                        ColorHexFormatter.removeHashTag(crest.secondaryColor.color),
                        ColorHexFormatter.removeHashTag(crest.borderColor.color))
            }
        }
    }
    /**
     * Maps the format id to its adapter position and scrolls there after FORMAT_SCROLL_DELAY. The
     * delayed lookup uses a safe call because the view may be gone by the time the post runs.
     */
    private val formatIdObserver = Observer<Int> { formatId ->
        val index = crestAdapter.indexOf(formatId)
        findViewById<RecyclerView>(R.id.crestsRecyclerView).postDelayed({
            findViewById<RecyclerView>(R.id.crestsRecyclerView)?.smoothScrollToPosition(index)
        }, FORMAT_SCROLL_DELAY)
    }
    private val patternIdObserver = Observer<Int> { findViewById<SVGSelectorLayout>(R.id.patternView).setSelectedId(it) }
    private val ornamentIdObserver = Observer<Int> { findViewById<SVGSelectorLayout>(R.id.ornamentView).setSelectedId(it) }
    /**
     * The null check guards against a null list delivered by the observable.
     */
    private val crestsObserver = Observer<List<CrestViewModel>> { crests ->
        crests?.let {
            crestAdapter.update(it)
        }
    }
    /**
     * Each emission replaces the items and re-attaches the click listener, so clicks always reach
     * controller.selectPattern with the tapped item's id.
     */
    private val patternObserver = Observer<SVGSelectorViewModel> { viewModel ->
        findViewById<SVGSelectorLayout>(R.id.patternView).apply {
            setItems(viewModel)
            setClickListener {
                controller.selectPattern(it.id)
                announceForAccessibility(getString(R.string.accessibility_pattern_selected))
            }
        }
    }
    /**
     * Same flow as patternObserver, for the ornament selector and controller.selectOrnament.
     */
    private val ornamentObserver = Observer<SVGSelectorViewModel> { viewModel ->
        findViewById<SVGSelectorLayout>(R.id.ornamentView).apply {
            setItems(viewModel)
            setClickListener {
                controller.selectOrnament(it.id)
                announceForAccessibility(getString(R.string.accessibility_pattern_selected))
            }
        }
    }
    /**
     * True shows the error view with a retry button that reloads crests through the controller;
     * false hides the view.
     */
    private val errorObserver = Observer<Boolean> { error ->
        if (error) {
            findViewById<CustomErrorView>(R.id.errorView).apply {
                visibility = View.VISIBLE
                setRetryClickListener {
                    controller.getCrests()
                }
            }
        } else {
            findViewById<CustomErrorView>(R.id.errorView).visibility = View.GONE
        }
    }
    /**
     * Every true builds and shows a fresh dialog and overwrites the stored reference; false
     * dismisses whichever dialog was stored last.
     */
    private val loadingObserver = Observer<Boolean> { value ->
        if (value) {
            loading = DialogLoader.buildLoadingDialog(this).show()
        } else {
            loading?.dismiss()
        }
    }
    /**
     * A completion message ends the screen: it shows a toast, sets RESULT_CODE_CREST_UPDATED and
     * finishes.
     */
    private val completionMessageObserver = Observer<String> {
        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        setResult(RESULT_CODE_CREST_UPDATED)
        finish()
    }
    /**
     * The retry button repeats the action that matches the Type, verifying for creation or
     * reactivation and saving for edition; the other button only dismisses the dialog.
     */
    private val tryAgainObserver = Observer<Boolean> {
        if (it) {
            DialogLoader.showGenericErrorDialog(this, 1,
                    Morpheus.OnClickListener { _, _ ->
                        when (getType()) {
                            Type.CREATION, Type.REACTIVATION -> verifyCrest()
                            Type.EDITION -> saveCrest()
                        }
                    },
                    Morpheus.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    })
        }
    }
    /**
     * Feeds the same list to both the bottom sheet and the inline grid. Columns are min(size, 4)
     * and at least 1, because GridLayoutManager rejects a span count below 1: 6 colours give 4
     * columns, 3 give 3, and 0 gives 1.
     */
    private val colorsObserver = Observer<List<DefaultColorOption>> { colors ->
        colorBottomSheet.listener = colorSelectorListener
        colorBottomSheet.updateOptions(colors)
        colorOptionsAdapter.update(colors)
        val columnSize = (if (colors.size > 4) 4 else colors.size).coerceAtLeast(1)
        findViewById<RecyclerView>(R.id.colorRecyclerView).layoutManager = GridLayoutManager(this, columnSize)
    }
    /**
     * A tap on an inline option opens the bottom sheet with that option's name preselected and
     * records the analytics event, but only when the sheet is not already added.
     */
    private val colorOptionListener: (DefaultColorOption) -> Unit = {
        if (!colorBottomSheet.isAdded) {
            analytics.onSelectColorOption()
            colorBottomSheet.setSelectedOption(it.name)
            colorBottomSheet.show(supportFragmentManager, "colorBottomSheet")
        }
    }
    /**
     * The colour chosen in the bottom sheet goes to the presenter, which owns the crest state.
     */
    private val colorSelectorListener: (DefaultColorOption) -> Unit = {
        presenter.onColorOptionSelected(it)
    }

    /**
     * On true, shows the pro upsell dialog. The cancel button and a tap on the content root both
     * dismiss it, while the action button runs onClickTouchPointPro.
     */
    private val touchPointProObserver = Observer<Boolean>
    {
        if (it)
        {
            DialogLoader.baseCancelable(this, R.drawable.vector_judge, getString(R.string.dialog_oops_title), getString(R.string.pro_item_free_user_dialog_description))
                .addButton(R.id.custom_dialog_button_action, R.drawable.ripple_orange, getString(R.string.button_know_how_text))
                .addClickToView(R.id.custom_dialog_button_cancel, DialogLoader.DefaultCancelListener())
                .addClickToView(R.id.custom_dialog_content_root, DialogLoader.DefaultCancelListener())
                .addClickToView(R.id.custom_dialog_button_action, Morpheus.OnClickListener { dialog, _ -> onClickTouchPointPro(dialog) })
                .dismissListener(Morpheus.OnDismissListener { })
                .show()
        }
    }

    /**
     * Runs at construction, before onCreate, so it builds collaborators only and makes no view or
     * Context calls. The pattern, ornament and format fetchers are shared between the randomizer
     * and the controllers, and each pro verifier wraps the same team repository.
     */
    init {
        val authProvider = Auth.Factory.make()
        val teamProvider = TeamRepository.Builder().setProvider(authProvider).build()
        val crestEditor = CrestEditor.Builder().setTeamRepository(teamProvider).build()
        val formatsFetcher = FormatsFetcher.Builder().setRepository(CrestFormatsLocalRepository).build()
        val patternFetcher = PatternsFetcher.Builder().setRepository(DefaultPatternLocalRepository).build()
        val ornamentFetcher = OrnamentFetcher.Builder().setRepository(DefaultOrnamentLocalRepository).build()
        val colorsFetcher = ColorsFetcher.Builder().setRepository(ColorsRepositoryImpl, BorderColorsRepositoryImpl).build()
        val proUserRepository = ProUserRepository.make()
        val crestRandomizer = CrestRandomizerImpl(formatsFetcher, patternFetcher, ornamentFetcher, colorsFetcher, proUserRepository)
        controller = CrestController(formatsFetcher,
                crestEditor,
                crestRandomizer,
                presenter)
        patternController = PatternController.Builder()
                .setPresenter(patternPresenter)
                .setFetcher(patternFetcher)
                .setProVerifier(ProUserVerifier(teamProvider))
                .build()
        ornamentController = OrnamentController.Builder()
                .setPresenter(ornamentPresenter)
                .setFetcher(ornamentFetcher)
                .setProVerifier(ProUserVerifier(teamProvider))
                .build()
        val tracker = Tracker.Factory.make()
        analytics = CrestAnalyticsController(tracker)
        touchPointProAnalytics = TouchPointProAnalyticsController(tracker)
        colorBottomSheet.setAnalyticsController(analytics)
    }

    /**
     * Order matters: typePresenter is set before the setup calls that read it, and all observers
     * are registered before the three loads start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crest_customization)
        typePresenter = when (getType()) {
            Type.CREATION, Type.REACTIVATION -> RegistrationPresenter()
            Type.EDITION -> EditionPresenter()
        }
        setupToolbar()
        setupCrestRecyclerView()
        setupRandomizer()
        setupSaveButton()
        setupObservers()
        setupColorRecyclerView()
        setupProgress()
        controller.getCrests()
        patternController.getPatternAsync()
        ornamentController.getOrnamentsAsync()
    }

    private fun setupProgress() {
        val animation = findViewById<LottieAnimationView>(R.id.progress)
        // Whether the progress animation shows depends on the Type.
        animation.visibility = typePresenter.progressVisibility
    }

    private fun setupColorRecyclerView() {
        findViewById<RecyclerView>(R.id.colorRecyclerView).adapter = colorOptionsAdapter
        colorOptionsAdapter.setClickListener(colorOptionListener)
    }

    private fun setupObservers() {
        presenter.crestsObservable.observe(this, crestsObserver)
        presenter.selectedFormatObservable.observe(this, formatIdObserver)
        presenter.selectedPatternSVGObservable.observe(this, patternIdObserver)
        presenter.selectedOrnamentSVGObservable.observe(this, ornamentIdObserver)
        presenter.errorObservable.observe(this, errorObserver)
        presenter.loadingObservable.observe(this, loadingObserver)
        presenter.completionMessageObservable.observe(this, completionMessageObserver)
        presenter.tryAgainObservable.observe(this, tryAgainObserver)
        presenter.colorsObservable.observe(this, colorsObserver)
        presenter.touchPointProObservable.observe(this, touchPointProObserver)
        presenter.proceedObservable.observe(this, proceedObserver)
        patternPresenter.patternsObservable.observe(this, patternObserver)
        ornamentPresenter.ornamentsObservable.observe(this, ornamentObserver)
    }

    private fun setupSaveButton() {
        findViewById<CustomButton>(R.id.saveButton).setText(typePresenter.buttonLabel)
        findViewById<CustomButton>(R.id.saveButton).setOnClickListener {
            // Edition saves directly; creation and reactivation first check availability.
            if (getType() == Type.EDITION) saveCrest() else verifyCrest()
        }
    }

    /**
     * Sends only the format, pattern and ornament ids of the centered crest, with no colours. The
     * activity reacts to the outcome only through its observers, and nothing happens when no crest
     * is centered.
     */
    internal fun verifyCrest() {
        scrollListener.centerPosition?.let {
            crestAdapter[it].run {
                controller.checkAvailabilityToProceed(format.id, pattern.id, ornament.id)
            }
        }
    }

    /**
     * Unlike proceedObserver, this passes the colour strings exactly as the crest holds them,
     * without removing the hash.
     */
    internal fun saveCrest() {
        scrollListener.centerPosition?.let {
            crestAdapter[it].run {
                controller.save(format.id, pattern.id, ornament.id,
                        backgroundColor.color,
                        primaryColor.color,
                        secondaryColor.color,
                        borderColor.color)
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeActionContentDescription(R.string.accessibility_toolbar_back_button)
    }

    /**
     * The horizontal layout and LinearSnapHelper snap one crest to the center, which is what lets
     * scrollListener report a centered position; fixed size is declared because item changes do
     * not resize the list.
     */
    private fun setupCrestRecyclerView() {
        val layoutManager = CenterHighlightLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.crestsRecyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.crestsRecyclerView).adapter = crestAdapter
        findViewById<RecyclerView>(R.id.crestsRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.crestsRecyclerView).addOnScrollListener(scrollListener)
        LinearSnapHelper().attachToRecyclerView(findViewById(R.id.crestsRecyclerView))
    }

    /**
     * The randomizer button asks the controller for a random crest; the result arrives through the
     * presenter observers.
     */
    private fun setupRandomizer() {
        findViewById<View>(R.id.randomizer).setOnClickListener {
            controller.randomize()
        }
    }

    /**
     * Closes the upsell dialog, logs the event for the current Type, then opens the pro purchase
     * flow.
     */
    internal fun onClickTouchPointPro(dialog: Morpheus)
    {
        DialogLoader.hideDialog(dialog, true)
        sendTouchPointProEvent()
        navigateToBecomePro()
    }

    /**
     * The navigator is injected lazily, and the code string passed to becomePro is picked by Type.
     */
    private fun navigateToBecomePro()
    {
        val navigator: Navigator by inject()
        val code = when(getType())
        {
            Type.CREATION, Type.REACTIVATION -> "819"
            Type.EDITION -> "824"
        }

        navigator.becomePro(this, code)
    }

    private fun sendTouchPointProEvent()
    {
        if (getType() == Type.EDITION)
            touchPointProAnalytics.sendCrestEdition()
        else
            touchPointProAnalytics.sendCrestCreation()
    }

    /**
     * Re-reads the intent extra on every call; the cast throws if the extra is missing or is not a
     * Type.
     */
    internal fun getType() = intent.getSerializableExtra(TYPE_EXTRA_KEY) as Type

    /**
     * The toolbar up arrow goes through onBackPressed so that it gets the same discard check.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only edition with unsaved alterations prompts. The save button saves, and a successful save
     * then finishes the screen through completionMessageObserver; the other button dismisses the
     * dialog and leaves.
     */
    override fun onBackPressed() {
        when {
            hasAlterations() && getType() == Type.EDITION -> // Ask if user wants to save the current crest
                DialogLoader.showDiscardChangesDialog(this,
                        Morpheus.OnClickListener { _, _ ->
                            saveCrest()
                        },
                        Morpheus.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            super.onBackPressed()
                        })
            else -> super.onBackPressed()
        }
    }

    /**
     * Whether the crest has changed is decided entirely by the presenter.
     */
    private fun hasAlterations() = presenter.hasAlterations()
}
