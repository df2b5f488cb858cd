/*
 * Runs a screen where the user picks a zaldavan from a horizontal, snapping list, adjusts its
 * pattern, ornament and colors, and then creates a league with it or saves it to an existing
 * league. The init block builds the dependencies once per instance: a repository, a pro-status
 * fetcher, an editor, a randomizer, a controller, and two loaders that push pattern and ornament
 * lists into styleConfig and subtitle. A single presenter holds the shared state. onCreate
 * observes its LiveData to drive the views, and the scroll and color listeners write its selected
 * and changeCounter fields directly. onCreate must assign view before it registers the observers
 * that read view, and it starts the three loads last. The error view's retry button repeats those
 * same loads.
 */
package com.selvoro.cartolafc.league.customization

import app.analytics.Event2
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBindings
import auth.activity.ObdeRixResumeActivity
import bracket.Bracket
import bracket.BracketPair
import br.com.ralratro.cartolafc.navigator.TypeExtras
import app.color.ColorOption
import app.color.ColorOptionAdapter
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.ui.ChampionsDetailsObserver
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView
import com.selvoro.cartolafc.customization.color.colorselector.view.ColorSelectorBottomSheet
import com.selvoro.cartolafc.customization.ornament.controller.OrnamentController
import com.selvoro.cartolafc.customization.pattern.controller.PatternController
import com.selvoro.cartolafc.customization.recyclerview.CenterHighlightLayoutManager
import com.selvoro.cartolafc.customization.recyclerview.CenterItemScrollListener
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorLayout
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGViewModel
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorViewModel
import com.selvoro.cartolafc.customization.type.Type
import com.selvoro.cartolafc.dialog.customization.DiscardChangesDialog
import com.selvoro.cartolafc.dialog.customization.SelectedPROExclusiveItemDialog
import com.selvoro.cartolafc.dialog.error.GenericErrorDialog
import com.selvoro.cartolafc.league.customization.zaldavan.controller.ZaldavanViewModel
import com.selvoro.cartolafc.league.customization.zaldavan.edit.ZaldavanEditorImpl
import com.selvoro.cartolafc.league.customization.zaldavan.presenter.ZaldavanViewModel as ZaldavanOption
import com.selvoro.cartolafc.league.customization.zaldavan.presenter.ZaldavanPresenterImpl
import com.selvoro.cartolafc.league.customization.zaldavan.randomizer.ZaldavanRandomizerImpl
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.league.registration.actionbutton.view.CreatedLeagueNavigationBundle
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.items3.DefaultItemsSource
import app.ornament2.OrnamentCatalog
import ornaments.OrnamentSelectorPresenter
import app.items.ItemProviderImpl
import app.club.color.ColorPaletteWithWhite
import app.club.color.DefaultColorPalette
import app.customization.patternselector.IconResolverImpl
import app.customization.patternselector.PatternSelectorViewModel
import binding.ScreenBinding
import app.evnerio.ZaldavanListAdapter
import app.zaldavan.tracking.ZaldavanTrackingEvents
import app.pro.service.ProStatusFetcher
import app.ui.binding3.ProgressCardHolder
import touchpoint.AthleteTrackingViewModel
import app.stamp.PatternListProvider
import app.stamp.StampPatterns
import app.ui.binding4.TitleSubtitleBinding
import java.lang.ref.WeakReference

class ZaldavanActivity : ObdeRixResumeActivity() {
    /**
     * Shared by the controller, by the error paths of both loaders and by every observer below.
     * Its changeCounter decides whether leaving the screen asks before discarding.
     */
    private val presenter = ZaldavanPresenterImpl()
    /**
     * Acts as the pattern loader's presenter. Its state LiveData is forwarded to secondSelector by
     * patternObserver, and IconResolverImpl.INSTANCE is its mapper.
     */
    private val styleConfig = PatternSelectorViewModel.Builder()
        .apply { mapper = IconResolverImpl.INSTANCE }
        .build()
    /**
     * Acts as the ornament loader's presenter. Its selection LiveData is forwarded to
     * firstSelector by ornamentObserver.
     */
    private val subtitle = OrnamentSelectorPresenter("Monte a sua flâmula com os novos adornos!")
    /**
     * Its items list is refilled by optionsObserver and indexed by center positions, both in
     * scrollListener and in sendZaldavanSelection.
     */
    val zaldavanAdapter = ZaldavanListAdapter()
    /**
     * Fires whenever a different zaldavan settles in the center. NO_POSITION is skipped because it
     * cannot index the adapter's items. Each accepted change bumps changeCounter, which makes back
     * press ask before discarding.
     */
    private val scrollListener = CenterItemScrollListener {
        if (it == RecyclerView.NO_POSITION) return@CenterItemScrollListener
        // The cast holds for items added by optionsObserver, which only adds ZaldavanOption
        // values.
        val viewModel = zaldavanAdapter.items[it] as ZaldavanOption
        presenter.selected = viewModel
        ++presenter.changeCounter
    }
    /**
     * One sheet instance is reused for every color tap. Its tracker is assigned in init.
     */
    val colorSelector = ColorSelectorBottomSheet()
    /**
     * Shown in athletesList and filled from presenter.visibleOptions.
     */
    val colorAdapter = ColorOptionAdapter()
    /**
     * The holder is built lazily on the first loading emission, so it is not constructed while the
     * activity's fields are still initializing.
     */
    private val loading by lazy { ProgressCardHolder(this) }

    /**
     * Assigned in onCreate before any observer is registered. Every observer and click listener
     * reads it, so none of them may run earlier.
     */
    lateinit var view: ScreenBinding

    private val controller: ZaldavanViewModel
    private val patternController: PatternController
    private val ornamentController: OrnamentController
    private val zaldavanTrackingEvents: ZaldavanTrackingEvents
    private val athleteTracking: AthleteTrackingViewModel

    /**
     * Runs at construction, before onCreate. The WeakReference lets the shared auth holder reach
     * this activity without keeping it from being garbage-collected.
     */
    init {
        val authInstance = Auth.AuthHolder.instance
        val obdeRixConnect = Auth.AuthHolder.gidc
        obdeRixConnect.activityReference = WeakReference(this)

        val leagueRepositoryFactory = LeagueRepository.LeagueRepositoryFactory()
        leagueRepositoryFactory.provider = authInstance
        // The same authInstance serves as provider for the repository here and for the pro-status
        // fetcher below.
        val leagueRepository = leagueRepositoryFactory.create()

        val bracketHolder = Bracket.Holder()
        bracketHolder.bracket = DefaultColorPalette
        // The holder's bracket is set to DefaultColorPalette and then paired with
        // ColorPaletteWithWhite. Only the randomizer receives the pair.
        val bracketPair = BracketPair(ColorPaletteWithWhite, bracketHolder.bracket)

        val proStatusFactory = ProStatusFetcher.ProStatusFetcherFactory()
        proStatusFactory.provider = authInstance
        val proStatusFetcher = proStatusFactory.createFetcher()

        // One proStatusFetcher instance is shared by the editor and the randomizer.
        val zaldavanEditor = ZaldavanEditorImpl(leagueRepository, proStatusFetcher)
        val itemsSource = DefaultItemsSource()
        val patternSource = PatternListProvider(StampPatterns.INSTANCE)
        val ornamentSource = ItemProviderImpl(OrnamentCatalog)
        // The randomizer uses the same itemsSource, patternSource and ornamentSource instances
        // that the controller and the two loaders read from.
        val randomizer = ZaldavanRandomizerImpl(itemsSource, patternSource, ornamentSource, bracketPair, proStatusFetcher)
        // Receives the presenter, so the results of loadPennants, create and save surface through
        // the presenter's LiveData.
        controller = ZaldavanViewModel(itemsSource, zaldavanEditor, randomizer, presenter, leagueRepository)

        val patternControllerBuilder = PatternController.PatternControllerBuilder()
        patternControllerBuilder.presenter = styleConfig
        patternControllerBuilder.fetcher = patternSource
        patternControllerBuilder.auth = authInstance
        // Pattern load errors are reported through the same presenter as the ornament and zaldavan
        // errors.
        patternControllerBuilder.patternErrorPresenter = presenter
        patternController = patternControllerBuilder.build()

        val ornamentControllerBuilder = OrnamentController.OrnamentControllerBuilder()
        ornamentControllerBuilder.presenter = subtitle
        ornamentControllerBuilder.fetcher = ornamentSource
        ornamentControllerBuilder.auth = authInstance
        ornamentControllerBuilder.errorPresenter = presenter
        // Ornament loading mirrors pattern loading: ornamentSource is the fetcher, subtitle the
        // presenter, and presenter the error presenter.
        ornamentController = ornamentControllerBuilder.build()

        // A single tracker backs both the customization events and the touchpoint events sent from
        // the PRO dialog.
        val tracker = Tracker.Factory.create()
        zaldavanTrackingEvents = ZaldavanTrackingEvents(tracker)
        athleteTracking = AthleteTrackingViewModel(tracker)
        // Color sheet interactions are reported through the same customization tracking events as
        // ornament taps.
        colorSelector.customizationTracker = zaldavanTrackingEvents
    }

    /**
     * The emitted id is not read. Any change of format redraws every item of the list.
     */
    private val selectedFormatObserver = Observer<Int> {
        zaldavanAdapter.notifyDataSetChanged()
    }
    private val selectedPatternObserver = Observer<Int> { patternId ->
        view.secondSelector.setSelectedId(patternId)
    }
    private val selectedOrnamentObserver = Observer<Int> { ornamentId ->
        view.firstSelector.setSelectedId(ornamentId)
    }
    /**
     * Receives the whole option list from the presenter and copies it into the adapter.
     */
    private val optionsObserver = Observer<List<ZaldavanOption>?> { options ->
        // The adapter keeps its own list; it is refilled in place.
        zaldavanAdapter.items.clear()
        // A null value leaves the adapter empty after the clear.
        options?.let { zaldavanAdapter.items.addAll(it) }
        zaldavanAdapter.notifyDataSetChanged()
    }
    /**
     * Each new pattern state replaces the selector's items and registers a fresh click listener. A
     * tap looks up the pattern by id through the editor and hands it to the presenter to show.
     */
    private val patternObserver = Observer<SVGSelectorViewModel> { patterns ->
        view.secondSelector.setItems(patterns)
        view.secondSelector.setClickListener { viewModel: SVGViewModel ->
            val id = viewModel.id
            val patternModel = controller.zaldavanEditor.getPattern(id)
            controller.zaldavanPresenter.showPattern(patternModel)
            view.secondSelector.announceForAccessibility(getString(R.string.custo3_zaldavan_selection_announce_for_accessibility_text))
        }
    }
    /**
     * Works like patternObserver, except that a tap first tracks the item's label and the lookup
     * goes through getPalette.
     */
    private val ornamentObserver = Observer<SVGSelectorViewModel> { ornaments ->
        view.firstSelector.setItems(ornaments)
        view.firstSelector.setClickListener { viewModel: SVGViewModel ->
            zaldavanTrackingEvents.trackOrnamentSelection(viewModel.label)

            val id = viewModel.id
            val ornamentModel = controller.zaldavanEditor.getPalette(id)
            controller.zaldavanPresenter.showPalette(ornamentModel)
            view.firstSelector.announceForAccessibility(getString(R.string.custo3_zaldavan_selection_announce_for_accessibility_text))
        }
    }
    /**
     * Fires only on true. The tracked label is ZALDAVAN_EDITION for EDITION and ZALDAVAN_CREATION
     * for every other type, including null.
     */
    private val touchPointProObserver = Observer<Boolean> { show ->
        if (show) {
            // A new dialog is built and shown on every true emission. The type is read again from
            // the intent at click time.
            SelectedPROExclusiveItemDialog(this).apply {
                onClickKnowMore = {
                    if (getZaldavanType() == Type.EDITION) {
                        val eventBuilder = Event2.Builder()
                        eventBuilder.category = Category.TOUCHPOINT_PRO.value
                        eventBuilder.action = Action.CUSTOMIZATION.value
                        eventBuilder.label = Label.ZALDAVAN_EDITION.value
                        athleteTracking.tracker.trackAction(eventBuilder.build())
                    } else {
                        val eventBuilder = Event2.Builder()
                        eventBuilder.category = Category.TOUCHPOINT_PRO.value
                        eventBuilder.action = Action.CUSTOMIZATION.value
                        eventBuilder.label = Label.ZALDAVAN_CREATION.value
                        athleteTracking.tracker.trackAction(eventBuilder.build())
                    }

                    when (getZaldavanType()) {
                        // CREATION and REACTIVATION both open the landing page with the creation
                        // origin id, EDITION uses the edition id, and any other type, including
                        // null, opens nothing after tracking.
                        Type.CREATION, Type.REACTIVATION -> {
                            val originId = TouchPointOrigins.ZALDAVAN_CREATION.originId
                            val landingIntent = Intent(this@ZaldavanActivity, LandingPageActivity::class.java)
                            // The landing page receives the origin under the ORIGIN_ID_EXTRA key.
                            landingIntent.putExtra("ORIGIN_ID_EXTRA", originId)
                            startActivity(landingIntent)
                        }
                        Type.EDITION -> {
                            val originId = TouchPointOrigins.ZALDAVAN_EDITION.originId
                            val landingIntent = Intent(this@ZaldavanActivity, LandingPageActivity::class.java)
                            landingIntent.putExtra("ORIGIN_ID_EXTRA", originId)
                            startActivity(landingIntent)
                        }
                        else -> {}
                    }
                }
            }.show()
        }
    }
    /**
     * The lazy holder is created here on the first emission, whether it is true or false.
     */
    private val loadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) loading.show() else loading.dismiss()
    }
    /**
     * The presenter reports an error by its message (showError), so a message shows the error view
     * and null hides it.
     */
    private val errorObserver = Observer<String?> { errorMessage ->
        val hasError = errorMessage != null
        view.errorView.visibility = if (hasError) View.VISIBLE else View.GONE
        // The retry listener is set again on every emission, even when the view is hidden. Retry
        // repeats the three loads from onCreate and uses an empty slug when the extra is absent.
        view.errorView.setRetryClickListener { _: View ->
            val slug = intent.getStringExtra("SLUG_EXTRA_KEY") ?: ""
            controller.loadPennants(slug)
            patternController.getPatternAsync()
            ornamentController.getOrnamentsAsync()
        }
    }
    /**
     * Only a true emission opens the dialog. A false one neither opens nor closes anything.
     */
    private val tryAgainObserver = Observer<Boolean> { show ->
        if (show) {
            GenericErrorDialog(this).apply {
                // Retrying resends the currently centered zaldavan, not a stored request.
                onClickTryAgain = { sendZaldavanSelection() }
            }.show()
        }
    }
    /**
     * The list goes to the adapter's submitList, which the adapter uses to refresh its rows.
     */
    private val visibleOptionsObserver = Observer<List<ColorOption>> { options ->
        colorAdapter.submitList(options)
    }
    /**
     * The isAdded check keeps a second tap from showing the same sheet instance while it is still
     * attached. The tapped slot's name is preselected before the sheet opens.
     */
    private val colorOptionListener = { viewModel: ColorOption ->
        if (!colorSelector.isAdded) {
            zaldavanTrackingEvents.trackCurrentColorSelection()
            colorSelector.setSelectedOption(viewModel.name)
            colorSelector.show(supportFragmentManager, "colorBottomSheet")
        }
    }
    /**
     * The sheet reports a slot by its name. An unknown name changes no zaldavan color but still
     * updates the pool and counts as a change.
     */
    private val colorSelectorListener: (ColorOption) -> Unit = { viewModel ->
        when (viewModel.name) {
            "Fundo" -> {
                // map changes each option in place and returns the same objects, so the new color
                // reaches every zaldavan in the list, not only the centered one. For example,
                // picking a hex for "Borda" sets borderColor on all options. A null options value
                // passes null to setOptions.
                presenter.setOptions(
                    presenter.options.value?.map {
                        it.backgroundColor.color = viewModel.hex
                        it
                    }
                )
            }
            "Estampa 1" -> {
                presenter.setOptions(
                    presenter.options.value?.map {
                        it.primaryColor.color = viewModel.hex
                        it
                    }
                )
            }
            "Estampa 2" -> {
                presenter.setOptions(
                    presenter.options.value?.map {
                        it.secondaryColor.color = viewModel.hex
                        it
                    }
                )
            }
            "Borda" -> {
                presenter.setOptions(
                    presenter.options.value?.map {
                        it.borderColor.color = viewModel.hex
                        it
                    }
                )
            }
        }

        // Update the color in the color pool
        (presenter.allOptions.firstOrNull { it.name == viewModel.name })?.also { option ->
            option.hex = viewModel.hex
            // Only the first pool entry whose name matches is updated. After that, the visible
            // options are filtered by the selected zaldavan's pattern svg when one is selected,
            // and changeCounter is incremented.
            option.colorName = viewModel.colorName
        }

        // Show available options of this zaldavan
        presenter.selected?.also { presenter.filterVisibleOptions(it.pattern.svg) }

        ++presenter.changeCounter
    }
    /**
     * Only true hides the footer. Both false and null show it.
     */
    val colorPickerObserver = Observer<Boolean?> { visible ->
        if (visible == true) {
            view.footerBinding.root.visibility = View.GONE
        } else {
            view.footerBinding.root.visibility = View.VISIBLE
        }
    }
    /**
     * Every emission counts as an edit. LiveData also delivers a value that is already set when
     * observation starts, and that delivery counts too.
     */
    private val zaldavanNameObserver = Observer<String?> {
        presenter.changeCounter++
    }

    /**
     * Binds the views, sets up the toolbar and lists, registers all observers against this
     * activity's lifecycle, and then starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout's views; a missing one fails with its resource name
        val rootView = layoutInflater.inflate(R.layout.activity_zaldavan, null, false)
        val athletesList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.athletes_list)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.athletes_list))
        val errorView = ViewBindings.findChildViewById<CustomErrorView>(rootView, R.id.error_view)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.error_view))
        // The scroll view is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.scroll_view)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.scroll_view))
        val firstSelector = ViewBindings.findChildViewById<SVGSelectorLayout>(rootView, R.id.first_selector)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.first_selector))
        val secondSelector = ViewBindings.findChildViewById<SVGSelectorLayout>(rootView, R.id.second_selector)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.second_selector))
        val secondList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.second_list)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.second_list))
        val footer = ViewBindings.findChildViewById<View>(rootView, R.id.footer)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.footer))
        // The footer must itself be a TextView. The same view serves as both the title and the
        // subtitle of footerBinding, so the title click listener below is set on the footer.
        val footerText = footer as TextView
        val footerBinding = TitleSubtitleBinding(footerText, footerText)
        val actionButton = ViewBindings.findChildViewById<CustomButton>(rootView, R.id.action_button)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.action_button))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
        view = ScreenBinding(
            rootView as CoordinatorLayout,
            athletesList,
            errorView,
            firstSelector,
            secondSelector,
            secondList,
            footerBinding,
            actionButton,
            toolbar
        )
        // Must come before setSupportActionBar, because the toolbar has to belong to the content
        // view.
        setContentView(view.root)

        when (getZaldavanType()) {
            Type.CREATION -> Unit
            Type.EDITION -> Unit
            Type.REACTIVATION -> Unit
            else -> Unit
        }

        // With up enabled, the toolbar's arrow arrives as android.R.id.home in
        // onOptionsItemSelected.
        setSupportActionBar(view.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.custo3_zaldavan_header)

        // Setup RecyclerViews
        view.secondList.layoutManager = CenterHighlightLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Fixed size is set because the horizontal list's size does not depend on its items.
        view.secondList.adapter = zaldavanAdapter
        view.secondList.setHasFixedSize(true)
        // The listener records lastCenterPosition and updates presenter.selected.
        // sendZaldavanSelection relies on that position.
        view.secondList.addOnScrollListener(scrollListener)
        val snapHelper: SnapHelper = LinearSnapHelper()
        // Snapping settles one item at the center after each fling, which gives the scroll
        // listener a single centered position.
        snapHelper.attachToRecyclerView(view.secondList)

        // Tapping the footer reveals the action button. Nothing in this screen hides it again.
        view.footerBinding.titleText.setOnClickListener { view.actionButton.visibility = View.VISIBLE }

        view.actionButton.setOnClickListener {
            sendZaldavanSelection()
        }

        presenter.options.observe(this, optionsObserver)

        presenter.selectedFormatId.observe(this, selectedFormatObserver)

        presenter.selectedPatternId.observe(this, selectedPatternObserver)

        presenter.selectedOrnamentId.observe(this, selectedOrnamentObserver)

        presenter.showingProLocker.observe(this, touchPointProObserver)

        presenter.loading.observe(this, loadingObserver)

        // Because errorObserver observes zaldavanName, any non-null name shows the error view and
        // null hides it. zaldavanNameObserver, registered on the same LiveData below, also counts
        // each emission as a change.
        presenter.zaldavanName.observe(this, errorObserver)

        // A saved or created zaldavan's message shows as a toast, and the screen closes with RESULT_OK.
        presenter.message.observe(this, ChampionsDetailsObserver(this, 1))

        // The try-again dialog is driven by pickerVisible.
        presenter.pickerVisible.observe(this, tryAgainObserver)

        presenter.visibleOptions.observe(this, visibleOptionsObserver)

        presenter.colorPickerVisible.observe(this, colorPickerObserver)
        presenter.zaldavanName.observe(this, zaldavanNameObserver)

        // Pattern lists reach secondSelector only through this observer.
        styleConfig.state.observe(this, patternObserver)

        subtitle.selection.observe(this, ornamentObserver)

        // athletesList shows the color slots, and tapping one opens the color sheet.
        view.athletesList.adapter = colorAdapter
        colorAdapter.onOptionClick = colorOptionListener

        // Loading uses an empty slug when the intent has no slug extra. The pattern and ornament
        // loads are asynchronous and run alongside it.
        val slug = intent.getStringExtra("SLUG_EXTRA_KEY") ?: ""
        controller.loadPennants(slug)
        patternController.getPatternAsync()
        ornamentController.getOrnamentsAsync()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Any recorded change asks before leaving. For example, one scroll to a new zaldavan makes
        // changeCounter 1, which is above 0, so the dialog opens. Discard calls the default back
        // behavior, while save only sends the selection and does not call it.
        if (presenter.changeCounter > DEFAULT_INDEX) DiscardChangesDialog(this).apply {
            onClickDiscard = { super.onBackPressed() }
            onClickSave = { sendZaldavanSelection() }
        }.show() else super.onBackPressed()
    }

    fun sendZaldavanSelection() {
        // Sends the zaldavan at the last center position, not presenter.selected. When no position
        // was ever recorded, nothing is sent. A new league is created with the registration form's
        // bundle; an existing one gets its zaldavan saved.
        val position = scrollListener.lastCenterPosition
        position?.let {
            // The recorded position indexes the current adapter list, so it refers to whichever
            // item sits at that index after the last refill.
            val zaldavanModel = zaldavanAdapter.items[it] as ZaldavanOption
            // Only CREATION creates. EDITION, REACTIVATION and a null type all fall through to
            // save.
            if (getZaldavanType() == Type.CREATION) {
                controller.create(
                    zaldavanModel.format.id,
                    zaldavanModel.pattern.id,
                    zaldavanModel.ornament.id,
                    zaldavanModel.backgroundColor.color,
                    zaldavanModel.primaryColor.color,
                    zaldavanModel.secondaryColor.color,
                    zaldavanModel.borderColor.color,
                    IntentExtras.getCreateLeagueBundleExtra(intent) as CreatedLeagueNavigationBundle
                )
                // Returning from the let block stops a created league from also being saved.
                return@let
            }
            // Saving uses an empty slug when the intent has no slug extra.
            val slug = intent.getStringExtra("SLUG_EXTRA_KEY") ?: ""
            controller.save(
                slug,
                zaldavanModel.format.id,
                zaldavanModel.pattern.id,
                zaldavanModel.ornament.id,
                zaldavanModel.backgroundColor.color,
                zaldavanModel.primaryColor.color,
                zaldavanModel.secondaryColor.color,
                zaldavanModel.borderColor.color
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes the toolbar's up arrow through onBackPressed, so it shows the same discard prompt
        // as the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun getZaldavanType(): Type? {
        // On Android 13 (TIRAMISU) and later the type is read through TypeExtras. Earlier versions
        // read the serializable TYPE_EXTRA_KEY extra, which yields null when it is absent or is
        // not a Type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return TypeExtras.getType(intent) as Type?
        } else {
            return intent.getSerializableExtra("TYPE_EXTRA_KEY") as? Type
        }
    }

    internal companion object {
        /**
         * The threshold that changeCounter must exceed before onBackPressed shows the discard
         * prompt.
         */
        private const val DEFAULT_INDEX = 0
    }

}
