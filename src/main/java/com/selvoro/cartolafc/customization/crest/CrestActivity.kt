/*
 * Drives the crest customization screen, from building its collaborators to saving or checking the
 * chosen crest. Construction wires one team repository, editor, randomizer and item providers into
 * a CrestController that renders into the shared presenter. The pattern and ornament controllers
 * render into their own selector models and report errors to that same presenter. onCreate binds
 * the views, registers one observer object per LiveData and starts the three loads. The crest
 * centered in the snapping list is what saveCrest and checkCrestAvailability read.
 * presenter.changeCount counts scrolls and color edits, and in edition mode a nonzero count makes
 * back show a discard dialog.
 */
package com.selvoro.cartolafc.customization.crest

import touchpoint.AthleteTrackingViewModel
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import auth.activity.ObdeRixResumeActivity
import app.ui.binding4.CoordinatorScreenBinding
import app.ui.binding4.TitleSubtitleBinding
import br.com.ralratro.cartolafc.navigator.TypeExtras
import click.ActivityClickListener
import app.color.ColorOption
import app.color.ColorOptionAdapter
import bracket.BracketPair
import com.airbnb.lottie.LottieAnimationView
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView
import com.selvoro.cartolafc.customization.color.colorselector.view.ColorSelectorBottomSheet
import com.selvoro.cartolafc.customization.crest.crest.controller.CrestCompletionCallback
import com.selvoro.cartolafc.customization.crest.crest.controller.CrestController
import com.selvoro.cartolafc.customization.crest.crest.edit.CrestEditor
import com.selvoro.cartolafc.customization.crest.crest.edit.CrestEditorImpl
import com.selvoro.cartolafc.customization.crest.crest.presenter.CrestPresenterImpl
import com.selvoro.cartolafc.customization.crest.crest.presenter.CrestViewModel
import com.selvoro.cartolafc.customization.crest.crest.randomizer.CrestRandomizerImpl
import com.selvoro.cartolafc.customization.ornament.controller.OrnamentController
import com.selvoro.cartolafc.customization.pattern.controller.PatternController
import com.selvoro.cartolafc.customization.recyclerview.CenterHighlightLayoutManager
import com.selvoro.cartolafc.customization.recyclerview.CenterItemScrollListener
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorLayout
import com.selvoro.cartolafc.customization.type.Type
import com.selvoro.cartolafc.dialog.customization.DiscardChangesDialog
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import androidx.activity.result.contract.ActivityResultContracts
import app.crest.CrestAdapter
import app.formats.provider.FormatProvider
import app.formats.provider.FormatProviderAdapter
import java.lang.ref.WeakReference
import app.ui.binding3.ProgressCardHolder
import com.selvoro.cartolafc.customization.type.TypePresenter
import com.selvoro.cartolafc.customization.type.registration.RegistrationPresenter
import org.koin.android.ext.android.get
import app.ornament2.OrnamentCatalog
import ornaments.OrnamentSelectorPresenter
import app.items.ItemProviderImpl
import app.club.color.ColorPaletteWithWhite
import app.club.color.DefaultColorPalette
import app.customization.patternselector.IconResolverImpl
import app.customization.patternselector.PatternSelectorViewModel
import app.pro.service.ProStatusFetcher
import com.selvoro.cartolafc.customization.type.edition.EditionPresenter
import app.shield.ShieldFormatCatalog
import app.stamp.ItemProvider
import app.stamp.StampPatterns
import app.tracking21.CrestTracker

class CrestActivity : ObdeRixResumeActivity() {

    /**
     * Assigned only in onCreate, and only once every required view has been found, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CoordinatorScreenBinding

    /**
     * One presenter is shared by three writers: crestController renders crests into it, the
     * pattern and ornament controllers report errors to it, and the observers registered in
     * onCreate read its LiveData.
     */
    val presenter = CrestPresenterImpl()

    /**
     * Chosen in onCreate from customizationType(), and it supplies the action button label and the
     * initial loading animation visibility.
     */
    lateinit var typePresenter: TypePresenter

    /**
     * Acts as the pattern controller's presenter, and its state LiveData is observed by
     * patternObserver.
     */
    val config = PatternSelectorViewModel.Builder().apply {
        mapper = IconResolverImpl.INSTANCE
    }.build()

    /**
     * Acts as the ornament controller's presenter, and its selection LiveData is observed by
     * ornamentObserver.
     */
    val caption = OrnamentSelectorPresenter("Monte o seu escudo com os novos adornos!")

    /**
     * Its items are cast to CrestViewModel by the scroll callback, saveCrest and
     * checkCrestAvailability, so an item of any other type at a centered position throws
     * ClassCastException.
     */
    val adapter = CrestAdapter()

    /**
     * NO_POSITION is skipped. For any other position the callback makes that item the selected
     * crest and counts one change, so just scrolling to another crest, e.g. from position 0 to 2,
     * sets changeCount to 1 and arms the discard dialog in edition mode.
     */
    val scrollListener =
        CenterItemScrollListener({ centeredPosition ->
            if (centeredPosition != RecyclerView.NO_POSITION) {
                val crest = adapter.items[centeredPosition] as CrestViewModel
                presenter.selectedCrest = crest
                presenter.changeCount++
            }
        })

    /**
     * One sheet instance is reused for every color tap, and the listener below only shows it when
     * it is not already added.
     */
    val colorBottomSheet = ColorSelectorBottomSheet()

    val colorAdapter = ColorOptionAdapter()

    /**
     * Each observer below holds this activity and is attached to exactly one LiveData in onCreate,
     * and that pairing, not the observer's name, decides what it reacts to.
     */
    val typeObserver = ProExclusiveItemObserver(this)

    val proceedObserver = ProceedObserver(this)

    val patternObserver = CrestPatternObserver(this)

    val colorObserver = CrestListObserver2(this)

    val errorObserver = CrestErrorObserver(this)

    val crestObserver = FinishOnMessageObserver(this)

    val ornamentObserver = CrestOrnamentObserver(this)

    val colorSelectorObserver = CrestSelectionObserver(this)

    val touchPointProObserver = CrestListObserver(this)

    val loadingObserver = LoadingStateObserver(this)

    val tryAgainObserver = TryAgainErrorObserver(this)

    val patternOptionsObserver = PatternSelectionObserver(this)

    val ornamentOptionsObserver = OrnamentSelectionObserver(this)

    /**
     * Built on first access, not at construction.
     */
    val loading: ProgressCardHolder by lazy {
        ProgressCardHolder(this)
    }

    /**
     * These four have no initializer, so Kotlin requires init to assign each of them exactly once.
     */
    val crestController: CrestController

    val patternController: PatternController

    val ornamentController: OrnamentController

    val trackerHelper: CrestTracker

    val tracker: AthleteTrackingViewModel

    /**
     * Runs at construction, before onCreate, so only non-view collaborators are built here.
     */
    init {
        val authImpl = Auth.Factory.instance
        val obdeRixConnect = Auth.Factory.gidc
        // The shared connect object keeps the activity only through a WeakReference, which does
        // not stop the activity from being garbage collected.
        obdeRixConnect.activityReference = WeakReference(this)
        val teamRepository = TeamRepository.Builder().apply {
            auth = authImpl
        }.build()
        // The Koin lookup is deferred by the lazy delegate, but passing it to CrestController
        // below reads it, so it is resolved during construction anyway.
        val completionCallback: CrestCompletionCallback by lazy(LazyThreadSafetyMode.NONE) { get<CrestCompletionCallback>() }
        val shieldFormats = ShieldFormatCatalog
        val ornamentCatalog = OrnamentCatalog
        val stampPatterns = StampPatterns.INSTANCE
        val defaultColors = DefaultColorPalette
        val borderColors = ColorPaletteWithWhite
        // The editor and crestController share the same teamRepository instance.
        val editor = CrestEditorImpl(teamRepository)
        val formatProvider = FormatProviderAdapter(shieldFormats)
        // Built over the stamp patterns. The same provider instance serves both the randomizer and
        // patternController.
        val itemProvider = ItemProvider.ProviderFactory().apply {
            repository = stampPatterns
        }.create()
        // The same ornament provider instance serves both the randomizer and ornamentController.
        val ornamentProvider = ItemProviderImpl(ornamentCatalog)
        // The border palette is paired with the default palette.
        val colorRandomizer = BracketPair(borderColors, defaultColors)
        val proStatusFetcher = ProStatusFetcher.ProStatusFetcherFactory().apply {
            provider = authImpl
        }.createFetcher()
        val randomizer = CrestRandomizerImpl(
            formatProvider,
            itemProvider,
            ornamentProvider,
            colorRandomizer,
            proStatusFetcher
        )
        // Renders results into the shared presenter and receives the completion callback resolved
        // above.
        crestController = CrestController(
            formatProvider,
            editor,
            randomizer,
            presenter,
            teamRepository,
            completionCallback
        )
        // Inside apply, a bare presenter would name the builder's own property, so the activity's
        // presenter is qualified with this@CrestActivity to receive pattern errors.
        patternController = PatternController.PatternControllerBuilder().apply {
            presenter = config
            fetcher = itemProvider
            auth = authImpl
            patternErrorPresenter = this@CrestActivity.presenter
        }.build()
        // Qualified the same way, so ornament errors go to the activity's presenter while caption
        // receives the ornaments.
        ornamentController = OrnamentController.OrnamentControllerBuilder().apply {
            presenter = caption
            fetcher = ornamentProvider
            auth = authImpl
            errorPresenter = this@CrestActivity.presenter
        }.build()
        // One tracker instance backs both helpers, so crest events and the Pro touch point events
        // from TouchPointProAction go through the same tracker.
        val sharedTracker = Tracker.Factory.create()
        trackerHelper = CrestTracker(sharedTracker)
        tracker = AthleteTrackingViewModel(sharedTracker)
        // Set here, at construction, before the sheet can ever be shown.
        colorBottomSheet.customizationTracker = trackerHelper
    }

    /**
     * Tracks the current selection, then opens the sheet preselected on the tapped option's name.
     * The isAdded check keeps a second tap from showing the same fragment again while it is
     * attached.
     */
    val colorOptionListener: (ColorOption) -> Unit = { whiteOption ->
        if (!colorBottomSheet.isAdded) {
            trackerHelper.trackCurrentColorSelection()
            colorBottomSheet.setSelectedOption(whiteOption.name)
            colorBottomSheet.show(supportFragmentManager, "colorBottomSheet")
        }
    }

    // Applies the chosen color to the matching part of every crest and to its color option
    val colorSelectorListener: (ColorOption) -> Unit = { option ->
        val crests = presenter.crests
        when (option.name) {
            "Borda" -> {
                // The option name picks the crest color slot: "Borda" sets borderColor, "Fundo"
                // backgroundColor, "Estampa 1" primaryColor and "Estampa 2" secondaryColor. Any
                // other name changes no crest but still updates the matching option and counts a
                // change.
                val color = option.hex
                // map changes each crest in place and returns the same instances in a new list.
                // When crests.value is null, setCrests receives null.
                presenter.setCrests(crests.value?.map { crest ->
                    crest.borderColor.color = color
                    crest
                })
            }
            "Fundo" -> {
                val color = option.hex
                presenter.setCrests(crests.value?.map { crest ->
                    crest.backgroundColor.color = color
                    crest
                })
            }
            "Estampa 1" -> {
                val color = option.hex
                presenter.setCrests(crests.value?.map { crest ->
                    crest.primaryColor.color = color
                    crest
                })
            }
            "Estampa 2" -> {
                val color = option.hex
                presenter.setCrests(crests.value?.map { crest ->
                    crest.secondaryColor.color = color
                    crest
                })
            }
        }
        presenter.colorOptions.firstOrNull { it.name == option.name }?.let { colorOption ->
            colorOption.hex = option.hex
            // Together with the hex above, this copies the option's name onto the first presenter
            // option with the same name. If no option matches, nothing is updated.
            colorOption.colorName = option.colorName
        }
        presenter.selectedCrest?.let { crest ->
            presenter.filterVisibleOptions(crest.pattern.svg)
        }
        presenter.changeCount++
    }

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CrestActivityResultCallback(this, 0))

    /**
     * Each required view is looked up in turn. The first one not found makes the bind block return
     * early and fall through to the exception that names it. When every view is found, the method
     * wires the screen and returns from inside the block.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so the layout root itself becomes the content view.
        val inflated = layoutInflater.inflate(R.layout.activity_crest, null, false)
        // Always holds the id currently being looked up, so the exception can name the first view
        // that is missing.
        var missingId = R.id.customization_color_options
        run bind@{
            val colorOptions = ViewBindings.findChildViewById<View>(inflated, missingId) as RecyclerView? ?: return@bind
            missingId = R.id.crest_list
            val crestList = ViewBindings.findChildViewById<View>(inflated, missingId) as RecyclerView? ?: return@bind
            missingId = R.id.customization_error
            val errorView = ViewBindings.findChildViewById<View>(inflated, missingId) as CustomErrorView? ?: return@bind
            missingId = R.id.customization_scroll
            // Looked up only to require the view. It is not kept in the binding.
            ViewBindings.findChildViewById<View>(inflated, missingId) as NestedScrollView? ?: return@bind
            missingId = R.id.crest_ornament_selector
            val ornamentSelector = ViewBindings.findChildViewById<View>(inflated, missingId) as SVGSelectorLayout? ?: return@bind
            missingId = R.id.customization_pattern_selector
            val patternSelector = ViewBindings.findChildViewById<View>(inflated, missingId) as SVGSelectorLayout? ?: return@bind
            missingId = R.id.customization_loading
            val animationView = ViewBindings.findChildViewById<View>(inflated, missingId) as LottieAnimationView? ?: return@bind
            missingId = R.id.customization_touchpoint_pro
            // A view with this id that is not a TextView throws ClassCastException here instead of
            // the missing-view exception, and the same TextView is used as both title and
            // subtitle.
            val touchPointProView = ViewBindings.findChildViewById<View>(inflated, missingId) ?: return@bind
            val touchPointProText = touchPointProView as TextView
            val touchPointPro = TitleSubtitleBinding(touchPointProText, touchPointProText)
            missingId = R.id.customization_action
            val actionButton = ViewBindings.findChildViewById<View>(inflated, missingId) as CustomButton? ?: return@bind
            missingId = R.id.screen_toolbar
            val toolbar = ViewBindings.findChildViewById<View>(inflated, missingId) as Toolbar? ?: return@bind
            // Assumes the layout root is a CoordinatorLayout.
            val root = inflated as CoordinatorLayout
            binding = CoordinatorScreenBinding(
                root,
                colorOptions,
                crestList,
                errorView,
                ornamentSelector,
                patternSelector,
                animationView,
                touchPointPro,
                actionButton,
                toolbar
            )
            setContentView(root)

            // EDITION and a missing type (null) both fall through to EditionPresenter.
            typePresenter = when (customizationType()) {
                Type.CREATION, Type.REACTIVATION -> RegistrationPresenter()

                else -> EditionPresenter()
            }

            // Making the toolbar the action bar is what sends its up button to
            // onOptionsItemSelected.
            setSupportActionBar(binding.toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setTitle(R.string.crest_title)

            // The crest candidate list: the layout manager highlights the centered item, and the
            // scroll listener reports that item's position.
            binding.secondaryList.apply {
                layoutManager = CenterHighlightLayoutManager(this@CrestActivity, RecyclerView.HORIZONTAL, false)
                adapter = this@CrestActivity.adapter
                setHasFixedSize(true)
                addOnScrollListener(scrollListener)
            }

            // Snapping settles a fling on one item, so the scroll listener reports a single
            // centered crest.
            LinearSnapHelper().attachToRecyclerView(binding.secondaryList)

            binding.headerBinding.titleText.setOnClickListener(CrestClickListener(this, 0))

            binding.actionButton.text = typePresenter.buttonLabel

            binding.actionButton.setOnClickListener(ActivityClickListener(this, 1))

            // Each observer is registered with the activity as its lifecycle owner, so it only
            // gets updates while the activity is started and is removed when it is destroyed.
            presenter.crests.observe(this, touchPointProObserver)

            config.state.observe(this, patternObserver)

            presenter.visibleOptions.observe(this, colorObserver)

            presenter.previewVisible.observe(this, proceedObserver)

            presenter.savedMessage.observe(this, crestObserver)

            caption.selection.observe(this, ornamentObserver)

            presenter.errorVisible.observe(this, errorObserver)

            presenter.saveEnabled.observe(this, tryAgainObserver)

            presenter.loadingVisible.observe(this, loadingObserver)

            presenter.formatId.observe(this, colorSelectorObserver)

            presenter.proLockerVisible.observe(this, typeObserver)

            presenter.patternId.observe(this, patternOptionsObserver)

            presenter.ornamentId.observe(this, ornamentOptionsObserver)

            // The color option list. A tap goes to colorOptionListener, and the sheet's choice is
            // applied through colorSelectorListener.
            binding.primaryList.adapter = colorAdapter

            colorAdapter.onOptionClick = colorOptionListener

            binding.loadingAnimation.visibility = typePresenter.progressVisibility

            // Loading starts only after every observer is registered, so crest, pattern and
            // ornament results reach the views through them.
            crestController.loadCrests()
            patternController.getPatternAsync()
            ornamentController.getOrnamentsAsync()

            // In edition mode with at least one change, back shows the discard dialog. Discard
            // disables this callback and dispatches back again so the default handling runs, and
            // save calls saveCrest while the callback stays enabled. In every other case, e.g.
            // creation with changeCount 3, the callback disables itself and re-dispatches at once.
            onBackPressedDispatcher.addCallback(
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (presenter.changeCount > 0 && customizationType() == Type.EDITION) {
                            val callback = this
                            DiscardChangesDialog(this@CrestActivity).apply {
                                onClickDiscard = {
                                    callback.isEnabled = false
                                    this@CrestActivity.onBackPressedDispatcher.onBackPressed()
                                }
                                onClickSave = ::saveCrest
                            }.show()
                        } else {
                            isEnabled = false
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            )
            return
        }
        throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
    }

    /**
     * The toolbar up button goes through the dispatcher, so it gets the same discard dialog as the
     * system back button.
     */
    override fun onOptionsItemSelected(featureMenu: MenuItem): Boolean {
        return when (featureMenu.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(featureMenu)
        }
    }

    /**
     * Saves the crest currently centered in the list.
     */
    fun saveCrest() {
        // A null position, meaning no crest has been centered yet, saves nothing. Otherwise every
        // color slot and every id of that crest is passed in the order the controller's save takes
        // them.
        val position = scrollListener.lastCenterPosition
        position?.run {
            val crest = adapter.items[position] as CrestViewModel
            crestController.save(
                crest.format.id,
                crest.backgroundColor.color,
                crest.primaryColor.color,
                crest.pattern.id,
                crest.ornament.id,
                crest.secondaryColor.color,
                crest.borderColor.color
            )
        }
    }

    /**
     * On API 33 and above the type comes from TypeExtras.getType. Below that it is read as a
     * serializable extra under "TYPE_EXTRA_KEY", where as? yields null if the extra is absent or
     * not a Type. Callers treat null like EDITION.
     */
    fun customizationType(): Type? {
        val type = intent
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            TypeExtras.getType(type) as Type?
        else
            type.getSerializableExtra("TYPE_EXTRA_KEY") as? Type
    }

    /**
     * Checks whether the crest currently centered in the list can be used to proceed.
     */
    fun checkCrestAvailability() {
        // Same lookup as saveCrest, but only the format, pattern and ornament ids are checked, and
        // nothing happens while the position is null.
        val position = scrollListener.lastCenterPosition
        position?.run {
            val crest = adapter.items[position] as CrestViewModel
            crestController.checkAvailabilityToProceed(
                crest.format.id,
                crest.pattern.id,
                crest.ornament.id
            )
        }
    }
}
