/*
 * Runs the shirt customization screen. Construction wires one shared ShirtPresenterImpl into a
 * ShirtController and a PatternController along with their repositories and providers. onCreate
 * inflates the layout, registers an observer on each presenter LiveData, and only then starts
 * loading shirts and patterns. A horizontal snapping list shows shirt previews, and the item that
 * settles in the center becomes the selection and increments the presenter's revision counter.
 * Color picks rewrite every shirt view model, saving reads the centered shirt, and in edition mode
 * a back press asks before discarding once revision is above zero.
 */
package com.selvoro.cartolafc.customization.shirt

import org.koin.android.ext.android.get
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import auth.activity.ObdeRixResumeActivity
import br.com.ralratro.cartolafc.navigator.TypeExtras
import app.color.ColorOption
import app.color.ColorOptionAdapter
import com.airbnb.lottie.LottieAnimationView
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.competition.challengesseeall.ChallengesSeeAllObserver
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView
import com.selvoro.cartolafc.customization.color.colorselector.view.ColorSelectorBottomSheet
import com.selvoro.cartolafc.customization.pattern.controller.PatternController
import com.selvoro.cartolafc.customization.recyclerview.CenterHighlightLayoutManager
import com.selvoro.cartolafc.customization.recyclerview.CenterItemScrollListener
import com.selvoro.cartolafc.customization.shirt.shirt.controller.ShirtController
import com.selvoro.cartolafc.customization.shirt.shirt.controller.ShirtRefresher
import com.selvoro.cartolafc.customization.shirt.shirt.edit.ShirtEditor
import com.selvoro.cartolafc.customization.shirt.shirt.edit.ShirtEditorImpl
import com.selvoro.cartolafc.customization.shirt.shirt.presenter.ShirtPresenterImpl
import com.selvoro.cartolafc.customization.shirt.shirt.presenter.ShirtViewModel
import com.selvoro.cartolafc.customization.shirt.shirt.randomizer.ShirtRandomizerImpl
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorLayout
import com.selvoro.cartolafc.customization.type.Type
import com.selvoro.cartolafc.dialog.customization.DiscardChangesDialog
import com.selvoro.cartolafc.dialog.error.GenericErrorDialog
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import app.ui.binding4.ListScreenBinding
import app.ui.binding4.TitleSubtitleBinding
import app.stamp.ItemProvider
import app.model.items.DefaultItemListProvider
import ui.listeners.ActionClickListener
import ui.listeners.DispatchClickListener
import com.selvoro.cartolafc.customization.type.TypePresenter
import com.selvoro.cartolafc.customization.type.registration.RegistrationPresenter
import app.club.color.ColorPaletteWithWhite
import app.customization.patternselector.PatternSelectorViewModel
import app.ui.binding3.ProgressCardHolder
import app.pro.service.ProStatusFetcher
import com.selvoro.cartolafc.customization.type.edition.EditionPresenter
import app.shirt.preview.ShirtPreviewAdapter
import app.shirt.data.ShirtTypeRepository
import app.stamps.StampCatalog
import app.stamps.StampDrawableMapper
import touchpoint.AthleteTrackingViewModel
import tracker.events.ShirtLabelEvent
import java.lang.ref.WeakReference

class ShirtActivity : ObdeRixResumeActivity() {

    /**
     * Shared state hub: the controller uses it as presenter, the pattern controller reports errors
     * to it, and onCreate observes its LiveData fields.
     */
    val shirtPresenter = ShirtPresenterImpl()

    /**
     * Handed to the pattern controller as its presenter; its state LiveData is observed by
     * styleObserver in onCreate.
     */
    val config = PatternSelectorViewModel.Builder()
        .apply {
            mapper = StampDrawableMapper.INSTANCE
        }
        .build()

    /**
     * Backs the horizontal shirt list; positions from scrollListener index into its items, which
     * are cast to ShirtViewModel.
     */
    val adapter = ShirtPreviewAdapter()

    /**
     * Assigned in onCreate from the activity type, so it must not be read before onCreate runs.
     */
    lateinit var typePresenter: TypePresenter

    /**
     * Called with the position that ends up centered; NO_POSITION is ignored. Every real centering
     * counts as a change, so simply scrolling to another shirt makes revision positive and
     * triggers the discard prompt in edition mode.
     */
    val scrollListener = CenterItemScrollListener {
        if (it != RecyclerView.NO_POSITION) {
            val viewModel = adapter.items[it] as ShirtViewModel
            shirtPresenter.selectedViewModel = viewModel
            shirtPresenter.revision++
        }
    }

    /**
     * One bottom sheet instance is reused; colorOptionListener checks isAdded before showing it
     * again.
     */
    val colorSelector = ColorSelectorBottomSheet()
    val colorAdapter = ColorOptionAdapter()

    /**
     * Built in onCreate; other handlers such as PatternSelectedHandler reach the selector through
     * it.
     */
    lateinit var view: ListScreenBinding

    /**
     * Created on first access, so the holder is only built once the activity is actually used.
     */
    val loading: ProgressCardHolder by lazy { ProgressCardHolder(this) }

    val controller: ShirtController

    val patternsController: PatternController

    val colorTracker: ShirtLabelEvent

    val eventTracker: AthleteTrackingViewModel

    /**
     * Property initializers and init blocks run in declaration order, so shirtPresenter and config
     * above already exist here, while the observers below do not yet.
     */
    init {
        val authImpl = Auth.AuthHolder.instance
        // The holder keeps only a WeakReference, so it does not keep this activity alive after it
        // is destroyed.
        Auth.AuthHolder.gidc.activityReference = WeakReference(this)
        val teamRepository = TeamRepository.Builder().apply {
            auth = authImpl
        }.build()
        // Accessed only for its initialization
        ShirtTypeRepository.INSTANCE
        val modelList = DefaultItemListProvider()
        val itemProvider = ItemProvider.ProviderFactory()
            .apply {
                repository = StampCatalog.INSTANCE
            }
            .create()
        // Resolved through Koin without synchronization, but the value is read a few lines below,
        // so the lookup actually happens during construction.
        val shirtRefresherLazy = lazy(LazyThreadSafetyMode.NONE) {
            get<ShirtRefresher>()
        }
        ShirtEditor.ShirtEditorRepositoryHolder()
        // Accessed only for its initialization
        ColorPaletteWithWhite
        val shirtEditor = ShirtEditorImpl(teamRepository)
        val proStatusFetcher = ProStatusFetcher.ProStatusFetcherFactory()
            .apply {
                provider = authImpl
            }
            .createFetcher()
        // The randomizer shares modelList with the controller and itemProvider with the pattern
        // controller, so all of them work from the same sources.
        val shirtRandomizer = ShirtRandomizerImpl(modelList, itemProvider, proStatusFetcher)
        controller = ShirtController(
            modelList,
            shirtEditor,
            shirtRandomizer,
            shirtPresenter,
            teamRepository,
            shirtRefresherLazy.value
        )

        // Uses the same itemProvider as fetcher and reports pattern errors to the shared
        // shirtPresenter.
        patternsController = PatternController.PatternControllerBuilder()
            .apply {
                presenter = config
                fetcher = itemProvider
                patternErrorPresenter = shirtPresenter
                val patternAuth = Auth.AuthHolder.instance
                // this@ShirtActivity is needed because inside apply the plain this is the builder.
                Auth.AuthHolder.gidc.activityReference = WeakReference(this@ShirtActivity)
                auth = patternAuth
            }
            .build()

        // One tracker instance backs both the color label events and the athlete tracking events.
        val tracker = Tracker.Factory.getTracker()
        colorTracker = ShirtLabelEvent(tracker)
        eventTracker = AthleteTrackingViewModel(tracker)
    }

    /**
     * Each observer receives the activity, and each is registered to one presenter LiveData in
     * onCreate; their construction needs no view yet.
     */
    val sponsorObserver = ShirtSaveObserver(this)
    val selectedObserver = ShirtPositionObserver(this)
    val colorObserver = CollarSelectionObserver(this)
    val itemsObserver = ShirtListObserver(this)
    val styleObserver = PatternListObserver(this)
    val errorObserver = ErrorVisibilityObserver(this)
    val loadingObserver = DialogVisibilityObserver(this)
    val patternObserver = ToastFinishObserver(this)
    val touchPointProObserver = ChallengesSeeAllObserver(this, 1)
    val tryAgainObserver = ColorListObserver(this)

    /**
     * Opens the color bottom sheet for the tapped option. The isAdded guard stops a fast second
     * tap from showing the same fragment twice; the option name preselects the entry before
     * showing under the "colorBottomSheet" tag.
     */
    val colorOptionListener = { it: ColorOption ->
        if (!colorSelector.isAdded) {
            colorTracker.trackCurrentColorSelection()
            colorSelector.setSelectedOption(it.name)
            colorSelector.show(
                supportFragmentManager,
                "colorBottomSheet"
            )
        }
    }

    /**
     * For example, picking "Estampa 1" with hex H sets primaryColor.color to H on every shirt. An
     * unrecognized name changes no shirt, yet the matching option entry is still updated and
     * revision still increments.
     */
    val colorSelectorListener: (ColorOption) -> Unit = { option ->
        val presenter = shirtPresenter
        val viewModels = presenter.viewModels
        // Applies the picked color to the matching part of every shirt
        when (option.name) {
            "Fundo" -> {
                val hex = option.hex
                // The view models are mutated in place and map returns the same objects;
                // re-setting the list is what notifies observers. A null list stays null.
                viewModels.setValue(viewModels.value?.map { viewModel ->
                    viewModel.backgroundColor.color = hex
                    viewModel
                })
            }
            "Estampa 1" -> {
                val hex = option.hex
                viewModels.setValue(viewModels.value?.map { viewModel ->
                    viewModel.primaryColor.color = hex
                    viewModel
                })
            }
            "Estampa 2" -> {
                val hex = option.hex
                viewModels.setValue(viewModels.value?.map { viewModel ->
                    viewModel.secondaryColor.color = hex
                    viewModel
                })
            }
        }
        val selectedOption = presenter.options.firstOrNull { colorOption ->
            colorOption.name == option.name
        }
        if (selectedOption != null) {
            selectedOption.hex = option.hex
            selectedOption.colorName = option.colorName
        }
        val selectedViewModel = presenter.selectedViewModel
        if (selectedViewModel != null) {
            // Visible options are re-filtered against the selected shirt's pattern SVG, which only
            // works once scrolling has chosen a selectedViewModel.
            presenter.filterVisibleOptions(selectedViewModel.pattern.svg)
        }
        presenter.revision++
    }

    val shirtColorObserver = TouchPointProObserver(this)

    /**
     * Runs after the first init assigned colorTracker, because init blocks follow declaration
     * order; moving it above that block would break the assignment.
     */
    init {
        colorSelector.customizationTracker = colorTracker
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the screen launched with request code 4444 comes back with RESULT_OK, this screen
        // also returns OK and finishes, passing the success to its own caller.
        if (requestCode == 4444 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        // Only edition mode with revision above zero prompts; creation, reactivation or a missing
        // type leave immediately.
        if (shirtPresenter.revision > 0 && getActivityType() == Type.EDITION) {
            val dialog = DiscardChangesDialog(this)
            // super here still refers to the activity, so Discard performs the normal back
            // navigation; Save only starts a save and does not finish.
            dialog.onClickDiscard = { super.onBackPressed() }
            dialog.onClickSave = ::saveSelectedShirt
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is later cast to CoordinatorLayout, so the layout's
        // root must be that type.
        val inflatedView = layoutInflater.inflate(R.layout.activity_shirt_customization, null, false)

        // Finds a required child view or throws when it is missing
        fun requireChild(id: Int): View = androidx.viewbinding.ViewBindings.findChildViewById<View>(inflatedView, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflatedView.resources.getResourceName(id)))

        val primaryList = requireChild(R.id.customization_color_options) as RecyclerView
        val errorView = requireChild(R.id.customization_error) as CustomErrorView
        // Looked up only so a missing scroll view fails fast; it is not kept in the binding.
        requireChild(R.id.customization_scroll) as NestedScrollView
        val selector = requireChild(R.id.customization_pattern_selector) as SVGSelectorLayout
        val animationView = requireChild(R.id.customization_loading) as LottieAnimationView
        val subtitleText = requireChild(R.id.customization_touchpoint_pro) as TextView
        // The same TextView serves as both title and subtitle, so the title click listener below
        // lands on the touchpoint text.
        val headerBinding = TitleSubtitleBinding(subtitleText, subtitleText)
        val actionButton = requireChild(R.id.customization_action) as CustomButton
        val secondaryList = requireChild(R.id.shirt_list) as RecyclerView
        val toolbar = requireChild(R.id.screen_toolbar) as Toolbar
        val root = inflatedView as CoordinatorLayout
        view = ListScreenBinding(
            root,
            primaryList,
            errorView,
            selector,
            animationView,
            headerBinding,
            actionButton,
            secondaryList,
            toolbar
        )
        setContentView(root)
        // EDITION gets EditionPresenter; every other type, including a missing one, gets
        // RegistrationPresenter.
        typePresenter = when (getActivityType()) {
            Type.EDITION -> EditionPresenter()
            else -> RegistrationPresenter()
        }

        setSupportActionBar(view.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.customization_activity_title)
        // The horizontal layout manager, the snap helper and scrollListener together make the
        // snapped center item the current selection.
        view.secondaryList.layoutManager = CenterHighlightLayoutManager(this, RecyclerView.HORIZONTAL, false)
        view.secondaryList.adapter = adapter
        view.secondaryList.setHasFixedSize(true)
        view.secondaryList.addOnScrollListener(scrollListener)
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(view.secondaryList)
        view.headerBinding.titleText.setOnClickListener(DispatchClickListener(this, 1))
        view.actionButton.setText(typePresenter.buttonLabel)
        view.actionButton.setOnClickListener(ActionClickListener(this, 1))
        // Observers are bound to this activity's lifecycle, so updates only arrive while it is
        // active and stop once it is destroyed.
        with(shirtPresenter) {
            viewModels.observe(this@ShirtActivity, itemsObserver)
            selectedFormatId.observe(this@ShirtActivity, selectedObserver)
            selectedPatternId.observe(this@ShirtActivity, colorObserver)
            errorVisible.observe(this@ShirtActivity, errorObserver)
            loadingVisible.observe(this@ShirtActivity, loadingObserver)
            message.observe(this@ShirtActivity, patternObserver)
            pickerVisible.observe(this@ShirtActivity, touchPointProObserver)
            visibleOptions.observe(this@ShirtActivity, tryAgainObserver)
            patternListVisible.observe(this@ShirtActivity, shirtColorObserver)
            dismissed.observe(this@ShirtActivity, sponsorObserver)
        }
        config.state.observe(this, styleObserver)
        view.primaryList.adapter = colorAdapter
        colorAdapter.onOptionClick = colorOptionListener
        view.loadingAnimation.visibility = typePresenter.progressVisibility

        // Loading starts after every observer is registered, so the first results and errors reach
        // the UI.
        controller.getShirts()
        patternsController.getPatternAsync()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    fun saveSelectedShirt() {
        // Null until an item has been centered; in that case nothing is saved.
        val selectedPosition = scrollListener.lastCenterPosition

        if (selectedPosition != null) {
            val selectedShirt = adapter.items[selectedPosition] as ShirtViewModel
            val format = selectedShirt.format.id
            val pattern = selectedShirt.pattern.id
            // Colors come from the adapter item, which colorSelectorListener already mutated in
            // place.
            val background = selectedShirt.backgroundColor.color
            val primary = selectedShirt.primaryColor.color
            val secondary = selectedShirt.secondaryColor.color

            controller.save(format, pattern, background, primary, secondary)
        }
    }

    fun getActivityType(): Type? {
        val intent = intent
        // API 33 and above reads the type through TypeExtras; older versions use the deprecated
        // serializable extra. The safe cast yields null when the extra is missing or of another
        // type.
        return if (Build.VERSION.SDK_INT >= 33) {
            TypeExtras.getType(intent) as? Type
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("TYPE_EXTRA_KEY") as? Type
        }
    }

    companion object {
        /**
         * Shows the generic error dialog only when asked to; its retry button runs TryAgainHandler
         * for this activity.
         */
        @JvmStatic
        fun showErrorDialog(activity: ShirtActivity, shouldShowError: Boolean) {
            if (shouldShowError) {
                val dialog = GenericErrorDialog(activity)
                dialog.onClickTryAgain = TryAgainHandler(activity)
                dialog.show()
            }
        }
    }
}
