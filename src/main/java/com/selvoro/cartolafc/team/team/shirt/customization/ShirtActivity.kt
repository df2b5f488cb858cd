/*
 * Screen where the user picks a shirt format from a horizontally snapping carousel, then picks a
 * pattern and colors, and either saves the shirt or checks whether it can go on to sponsor
 * registration. The init block builds the collaborators and shares single repository and fetcher
 * instances among them. onCreate chooses a type-specific presenter from the intent's Type, wires
 * the views, registers observers on the presenters' observables and then starts the shirt and
 * pattern loads. Results reach the views only through those observers. Save, verify and redirect
 * all act on whichever carousel item the scroll listener currently reports as centered.
 */
package com.selvoro.cartolafc.team.team.shirt.customization

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.brunovieira.morpheus.Morpheus
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.common.DialogLoader
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView
import com.selvoro.cartolafc.customization.ColorHexFormatter
import com.selvoro.cartolafc.customization.analytics.AnalyticsController
import com.selvoro.cartolafc.customization.color.colorselector.fetch.repository.ColorsRepositoryImpl
import com.selvoro.cartolafc.customization.color.colorselector.view.ColorSelectorBottomSheet
import com.selvoro.cartolafc.customization.color.colorview.ColorOptionAdapter
import com.selvoro.cartolafc.customization.color.colorview.DefaultColorOption
import com.selvoro.cartolafc.customization.pattern.controller.PatternController
import com.selvoro.cartolafc.customization.pattern.fetch.PatternsFetcher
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
import com.selvoro.cartolafc.team.team.pro.ProUserRepository
import com.selvoro.cartolafc.team.team.pro.ProUserVerifier
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.shirt.customization.analytics.ShirtAnalyticsController
import com.selvoro.cartolafc.team.team.shirt.customization.collar.fetch.CollarFetcher
import com.selvoro.cartolafc.team.team.shirt.customization.pattern.ShirtPatternLocalRepository
import com.selvoro.cartolafc.team.team.shirt.customization.pattern.ShirtPatternSVGMapper
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.controller.ShirtController
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.edit.ShirtEditor
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.presenter.ShirtPresenterImpl
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.presenter.ShirtViewModel
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.randomizer.ShirtRandomizerImpl
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.view.ShirtAdapter
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController
import com.selvoro.cartolafc.tracker.Tracker


import org.koin.android.ext.android.inject

class ShirtActivity : AppCompatActivity() {

    /**
     * Holds the dialog opened by loadingObserver so that a later false value can dismiss it. It
     * stays null until the first loading dialog is shown, and a second true value overwrites the
     * reference to the earlier dialog.
     */
    private var loading: Morpheus? = null

    /**
     * Assigned in onCreate from the intent's Type. setupProgress and setupSaveButton read it, so
     * it must be assigned before those setup calls run.
     */
    private lateinit var typePresenter: TypePresenter

    /**
     * One instance is passed to the controller in init and observed in setupObservers, so whatever
     * the controller pushes into it reaches this screen's observers.
     */
    private val presenter = ShirtPresenterImpl()

    /**
     * Passed to patternController in init. Its patternsObservable feeds patternView through
     * patternObserver.
     */
    private val patternPresenter = PatternSVGPresenter.Builder()
        .setMapper(ShirtPatternSVGMapper)
        .build()

    private val shirtAdapter = ShirtAdapter()

    /**
     * Receives the adapter position of the centered item. NO_POSITION is skipped so shirtAdapter
     * is never indexed with it. Its centerPosition is what save, verify and redirect read, and a
     * null value makes each of them do nothing.
     */
    private val scrollListener = CenterPositionScrollListener {
        if (it != RecyclerView.NO_POSITION) {
            val item = shirtAdapter[it]
            presenter.onShirtCentered(item)
        }
    }

    /**
     * Each getter calls findViewById on every access and caches no view, so these only resolve
     * after setContentView in onCreate.
     */
    private val progress get() = findViewById<View>(R.id.progress)
    private val colorRecyclerView get() = findViewById<RecyclerView>(R.id.colorRecyclerView)
    private val saveButton get() = findViewById<CustomButton>(R.id.saveButton)
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    private val shirtRecyclerView get() = findViewById<RecyclerView>(R.id.shirtRecyclerView)
    private val randomizer get() = findViewById<View>(R.id.randomizer)
    private val patternView get() = findViewById<SVGSelectorLayout>(R.id.patternView)
    private val errorView get() = findViewById<CustomErrorView>(R.id.errorView)

    /**
     * Created once per activity. Its selection listener is attached in colorsObserver, not here.
     */
    private val colorBottomSheet = ColorSelectorBottomSheet()
    private val colorOptionsAdapter = ColorOptionAdapter()
    private val analytics: AnalyticsController
    private val touchPointProAnalytics: TouchPointProAnalyticsController
    private val controller: ShirtController
    private val patternController: PatternController

    /**
     * Runs at construction, before onCreate, so it builds only objects that need no Context. The
     * one teamRepository is shared by the editor, the controller and ProUserVerifier.
     * patternsFetcher is shared by the randomizer and patternController, and collarsFetcher by the
     * randomizer and the controller.
     */
    init {
        val auth = Auth.Factory.make()
        val teamRepository = TeamRepository.Builder()
            .setProvider(auth)
            .build()
        val shirtEditor = ShirtEditor.Builder()
            .setTeamRepository(teamRepository)
            .build()
        val collarsFetcher = CollarFetcher.Factory.make()
        val patternsFetcher = PatternsFetcher.Builder()
            .setRepository(ShirtPatternLocalRepository)
            .build()
        val colorsRepository = ColorsRepositoryImpl
        val proUserRepository = ProUserRepository.Factory.make()
        // Inside this block the local randomizer shadows the view getter of the same name.
        val randomizer = ShirtRandomizerImpl(collarsFetcher, patternsFetcher,
            colorsRepository,
            proUserRepository)
        this.controller = ShirtController(collarsFetcher, shirtEditor, randomizer,
            presenter, teamRepository)
        this.patternController = PatternController.Builder()
            .setPresenter(patternPresenter)
            .setFetcher(patternsFetcher)
            .setProVerifier(ProUserVerifier(teamRepository))
            .build()
        val tracker = Tracker.Factory.make()
        analytics = ShirtAnalyticsController(tracker)
        touchPointProAnalytics = TouchPointProAnalyticsController(tracker)

        // The analytics controller is handed to the bottom sheet before the sheet can ever be
        // shown.
        colorBottomSheet.setAnalyticsController(analytics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shirt)

        // CREATION and REACTIVATION share the registration presenter. The when must cover every
        // Type, so adding a Type requires a branch here.
        typePresenter = when (type) {
            Type.CREATION, Type.REACTIVATION -> RegistrationPresenter()
            Type.EDITION -> EditionPresenter()
        }

        setupToolbar()
        setupRecyclerView()
        setupRandomizer()
        setupSaveButton()
        // Observers are registered before the two loads at the end of onCreate are started.
        setupObservers()
        setupColorRecyclerView()
        setupProgress()

        controller.getShirts()
        patternController.getPatternAsync()
    }

    private fun setupProgress() {
        progress.visibility = typePresenter.progressVisibility
    }


    private fun setupColorRecyclerView() {
        colorRecyclerView.adapter = colorOptionsAdapter

        colorOptionsAdapter.setClickListener(colorOptionListener)
    }

    private fun setupObservers() {
        presenter.shirtObservable.observe(this, shirtsObserver)
        presenter.selectedFormatObservable.observe(this, formatIdObserver)
        presenter.selectedPatternSVGObservable.observe(this, patternIdObserver)
        presenter.errorObservable.observe(this, errorObserver)
        presenter.loadingObservable.observe(this, loadingObserver)
        presenter.completionMessageObservable.observe(this, completionMessageObserver)
        presenter.tryAgainObservable.observe(this, tryAgainObserver)
        presenter.colorsObservable.observe(this, colorsObserver)
        presenter.touchPointProObservable.observe(this, touchPointProObserver)
        presenter.proceedObservable.observe(this, proceedObserver)
        patternPresenter.patternsObservable.observe(this, patternObserver)
    }

    /**
     * The label comes from typePresenter. EDITION saves directly, while the other types first ask
     * the controller whether they may proceed.
     */
    private fun setupSaveButton() {
        saveButton.text = typePresenter.buttonLabel
        saveButton.setOnClickListener {
            if (type == Type.EDITION) {
                saveShirt()
            } else {
                verifyShirt()
            }
        }
    }

    /**
     * Sends only the centered item's format and pattern ids. Colors are not checked at this step.
     * A positive answer comes back through proceedObservable and triggers
     * redirectToSponsorRegistration.
     */
    private fun verifyShirt() {
        scrollListener.centerPosition?.let {
            shirtAdapter[it].run {
                controller.checkAvailabilityToProceed(format.id, pattern.id)
            }
        }
    }

    /**
     * Reads the centered item again when proceedObserver fires, so if the carousel moved after
     * verification, the item now centered is the one sent. The navigator is resolved lazily
     * through Koin, and each color passes through ColorHexFormatter.removeHashTag before
     * navigation.
     */
    private fun redirectToSponsorRegistration() {
        scrollListener.centerPosition?.let {
            val navigator: SponsorTeamRegistrationNavigator by inject()
            shirtAdapter[it].run {
                navigator.navigateTeamSponsorRegistration(this@ShirtActivity,
                    format.id,
                    pattern.id,
                    ColorHexFormatter.removeHashTag(backgroundColor.color),
                    ColorHexFormatter.removeHashTag(primaryColor.color),
                    ColorHexFormatter.removeHashTag(secondaryColor.color)
                )
            }
        }
    }

    /**
     * Unlike the redirect, this passes the colors to the controller without removeHashTag.
     */
    private fun saveShirt() {
        scrollListener.centerPosition?.let {
            shirtAdapter[it].run {
                controller.save(format.id,
                    pattern.id,
                    backgroundColor.color,
                    primaryColor.color,
                    secondaryColor.color)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeActionContentDescription(R.string.accessibility_toolbar_back_button)
    }

    /**
     * The snap helper settles the carousel on a single item, which gives the center scroll
     * listener a definite position to report. setHasFixedSize tells RecyclerView that adapter
     * changes do not change its own size.
     */
    private fun setupRecyclerView() {

        shirtRecyclerView.layoutManager = CenterHighlightLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        shirtRecyclerView.adapter = shirtAdapter
        shirtRecyclerView.setHasFixedSize(true)
        shirtRecyclerView.addOnScrollListener(scrollListener)

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(shirtRecyclerView)
    }

    private fun setupRandomizer() {
        randomizer.setOnClickListener {
            controller.randomize()
        }
    }

    /**
     * Navigation happens only on true. A false emission is ignored.
     */
    private val proceedObserver = Observer<Boolean> { navigate ->
        if (navigate) {
            redirectToSponsorRegistration()
        }
    }

    /**
     * The adapter position is looked up when the id arrives, but the scroll runs after
     * FORMAT_SCROLL_DELAY (400 ms). The safe call covers findViewById returning null when the
     * delayed action runs.
     */
    private val formatIdObserver = Observer<Int> { id ->
        val position = shirtAdapter.indexOf(id)
        shirtRecyclerView.postDelayed({
            shirtRecyclerView?.run {
                smoothScrollToPosition(position)
            }
        }, FORMAT_SCROLL_DELAY)
    }

    private val patternIdObserver = Observer<Int> { patternId ->
        patternView.setSelectedId(patternId)
    }

    /**
     * A null list is ignored and leaves the adapter's current items in place.
     */
    private val shirtsObserver = Observer<List<ShirtViewModel>> { items ->
        items?.let {
            shirtAdapter.update(it)
        }
    }

    /**
     * Each emission replaces the items and re-attaches the click listener. A tap forwards the
     * pattern id to the controller and then announces the selection for accessibility.
     */
    private val patternObserver = Observer<SVGSelectorViewModel> { viewModel ->
        patternView.setItems(viewModel)
        patternView.setClickListener {
            controller.selectPattern(it.id)
            patternView.announceForAccessibility(getString(R.string.accessibility_pattern_selected))
        }
    }

    /**
     * Retry reloads only the shirts through controller.getShirts. The pattern load started in
     * onCreate is not repeated here.
     */
    private val errorObserver = Observer<Boolean> { isToShow ->
        if (isToShow) {
            errorView.visibility = View.VISIBLE
            errorView.setRetryClickListener {
                controller.getShirts()
            }
        } else {
            errorView.visibility = View.GONE
        }
    }

    private val loadingObserver = Observer<Boolean> { isEnabled ->
        if (isEnabled) {
            loading = DialogLoader.buildLoadingDialog(this).show()
        } else {
            loading?.dismiss()
        }
    }

    /**
     * Every emission shows the message, sets RESULT_CODE_SHIRT_UPDATED and closes the screen. The
     * message may be null.
     */
    private val completionMessageObserver = Observer<String?> { message ->
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        setResult(RESULT_CODE_SHIRT_UPDATED)
        finish()
    }

    /**
     * The retry action repeats the same step the save button would run for this Type, verification
     * or save. The other action only closes the dialog.
     */
    private val tryAgainObserver = Observer<Boolean> { shouldShow ->
        if (shouldShow) {
            DialogLoader.showGenericErrorDialog(
                this,
                1,
                Morpheus.OnClickListener { _, _ ->
                    when (type) {
                        Type.CREATION, Type.REACTIVATION -> verifyShirt()
                        Type.EDITION -> saveShirt()
                    }
                },
                Morpheus.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }
    }

    /**
     * Each emission re-attaches the sheet listener and replaces the grid layout manager. Columns
     * equal the option count capped at 4 and never below 1: 6 options give 4 columns, 3 give 3,
     * and 0 give 1, since GridLayoutManager needs a span count of at least 1.
     */
    private val colorsObserver = Observer<List<DefaultColorOption>> {
        colorBottomSheet.listener = colorSelectorListener
        colorBottomSheet.updateOptions(it)
        colorOptionsAdapter.update(it)

        val defaultColorSize = 4
        val numberOfColumns = (if (it.size > defaultColorSize) defaultColorSize else it.size).coerceAtLeast(1)

        colorRecyclerView.layoutManager = GridLayoutManager(this,
            numberOfColumns)
    }

    /**
     * The isAdded check keeps repeated taps from showing the sheet a second time while it is
     * already attached. The tapped option's name is preselected before showing.
     */
    private val colorOptionListener: (DefaultColorOption) -> Unit = { defaultColorOption ->
        if (!colorBottomSheet.isAdded) {
            analytics.onSelectColorOption()
            colorBottomSheet.setSelectedOption(defaultColorOption.name)
            colorBottomSheet.show(supportFragmentManager, "colorBottomSheet")
        }
    }

    /**
     * The option chosen in the sheet goes to the presenter, which owns the color state.
     */
    private val colorSelectorListener: (DefaultColorOption) -> Unit = { defaultColorOption ->
        presenter.onColorOptionSelected(defaultColorOption)
    }

    /**
     * Shows the free-user dialog only on true. A false emission does nothing.
     */
    private val touchPointProObserver = Observer<Boolean> { show ->
        if (show) {
            showFreeUserDialog()
        }
    }

    /**
     * Cancel and a tap on the content root both dismiss through the default cancel listener. Only
     * the action button leads to the become-pro flow.
     */
    private fun showFreeUserDialog() {
        val title = getString(R.string.dialog_oops_title)
        val description = getString(R.string.pro_item_free_user_dialog_description)
        DialogLoader.baseCancelable(this,
            R.drawable.vector_judge,
            title,
            description)
            .addButton(R.id.custom_dialog_button_action,
                R.drawable.ripple_orange,
                getString(R.string.button_know_how_text))
            .addClickToView(R.id.custom_dialog_button_cancel, DialogLoader.DefaultCancelListener())
            .addClickToView(R.id.custom_dialog_content_root, DialogLoader.DefaultCancelListener())
            .addClickToView(R.id.custom_dialog_button_action,
                Morpheus.OnClickListener { dialog, _ ->
                    onClickBecomePro(dialog)
                })
            .dismissListener { }
            .show()
    }

    /**
     * The dialog is hidden first, then the event is sent, then navigation starts.
     */
    private fun onClickBecomePro(dialog: Morpheus) {
        DialogLoader.hideDialog(dialog, true)
        sendTouchPointProEvent()
        navigateToBecomePro()
    }

    /**
     * The touch point is grouped by Type in the same way as sendTouchPointProEvent.
     */
    private fun navigateToBecomePro() {
        val navigator: Navigator by inject()
        // Touch point id of the flow the user came from
        navigator.becomePro(this,
            when (type) {
                Type.CREATION, Type.REACTIVATION -> "818"
                Type.EDITION -> "823"
            })
    }

    private fun sendTouchPointProEvent() {
        // CREATION and REACTIVATION fall to the else branch and is tracked as shirt creation.
        if (type == Type.EDITION) {
            touchPointProAnalytics.sendShirtEdition()
        } else {
            touchPointProAnalytics.sendShirtCreation()
        }
    }

    /**
     * Reads the intent extra on every access. The non-null cast throws if the extra is missing or
     * is not a Type.
     */
    private val type: Type
        get() = intent.getSerializableExtra(TYPE_EXTRA_KEY) as Type

    /**
     * The toolbar's home arrow goes through onBackPressed so that the discard-changes check also
     * applies to it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only EDITION with pending alterations asks before leaving. The first action saves and stays
     * on the screen until completionMessageObserver finishes it. The second closes the dialog and
     * performs the default back action.
     */
    override fun onBackPressed() {
        if (hasAlterations() && type == Type.EDITION) {
            DialogLoader.showDiscardChangesDialog(
                this,
                Morpheus.OnClickListener { _, _ ->
                    saveShirt()
                },
                Morpheus.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    super.onBackPressed()
                }
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The presenter owns the edit state, so whether anything changed is answered there.
     */
    private fun hasAlterations(): Boolean {
        return presenter.hasAlterations()
    }

    /**
     * TYPE_EXTRA_KEY is read by the type getter, and RESULT_CODE_SHIRT_UPDATED is set when a
     * completion message arrives.
     */
    companion object {
        const val TEAM_STATUS_EXTRA_KEY = "TEAM_STATUS_EXTRA_KEY"
        const val TEAM_VO_EXTRA_KEY = "TEAM_VO_EXTRA_KEY"
        const val TYPE_EXTRA_KEY = "TYPE_EXTRA_KEY"
        const val REQUEST_CODE = 1414
        const val RESULT_CODE_SHIRT_UPDATED = 1515
        /**
         * Milliseconds that formatIdObserver waits before scrolling the carousel.
         */
        private const val FORMAT_SCROLL_DELAY = 400L
    }
}
