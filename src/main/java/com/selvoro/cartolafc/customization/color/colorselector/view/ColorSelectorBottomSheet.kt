/*
 * A bottom sheet that offers color options as swatches and reports the one the user picks. Options
 * and the selected option name can be given before the view exists. They are stored and then
 * applied in onViewCreated, which creates the adapter, fills it and marks the selected option's
 * color. Picking a swatch calls onOptionSelected and listener, then closes the sheet. The list is
 * also replaced whenever the view model emits new colors.
 */
package com.selvoro.cartolafc.customization.color.colorselector.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding4.ItemRowBinding
import app.ranking.RankingLoader
import app.color.ColorOption
import app.color.state.ColorItemData
import app.color.state.ColorSelectorViewModel
import app.tracking16.CustomizationTracker
import com.selvoro.cartolafc.customization.analytics.AnalyticsController
import com.selvoro.cartolafc.customization.color.colorview.DefaultColorOption

class ColorSelectorBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Receives a ColorOption whose name and hex are both the picked hex, with the swatch's
     * description as its color name.
     */
    var onOptionSelected: ((ColorOption) -> Unit)? = null
    var customizationTracker: CustomizationTracker? = null

    /** Called with the option whose color the user picked among those given to updateOptions. */
    var listener: ((DefaultColorOption) -> Unit)? = null

    var options: List<DefaultColorOption> = emptyList()
        private set

    /**
     * Compared with option names in onViewCreated to decide the title and the marked swatch.
     */
    var selectedOptionName: String? = null
        private set

    private var analyticsController: AnalyticsController? = null

    /** The options offered, in order; the list shows their colors once the view exists. */
    fun updateOptions(options: List<DefaultColorOption>) {
        this.options = options
        // Before the view exists the binding is null, so the options are only stored until
        // onViewCreated.
        val adapter = binding?.itemList?.adapter as? ColorSelectorAdapter
        adapter?.update(options.map { ColorViewModel(it.hex, it.colorName) })
    }

    /** Names the option being edited; its current color is shown as the selection. */
    fun setSelectedOption(name: String) {
        // Read only in onViewCreated, so it takes effect when the view is created.
        selectedOptionName = name
    }

    fun setAnalyticsController(analyticsController: AnalyticsController) {
        this.analyticsController = analyticsController
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogStyle

    /**
     * Set in onCreateView; null before that.
     */
    var binding: ItemRowBinding? = null
    private val viewModel = ColorSelectorViewModel()
    private val rankingLoader = RankingLoader.RankingRepositoryFactory().run {
        RankingLoader(repository, viewModel)
    }

    /**
     * With an empty options list, the initial color lookup in onViewCreated finds nothing, so no
     * load runs.
     */
    private val colorItemData = ColorItemData().apply {
        name = ""
        options = listOf()
    }

    private val onShowListener = ExpandBottomSheetOnShowListener()
    /**
     * Puts the option's name in the title and moves the list's mark to its hex.
     */
    private fun updateSelectedColor(colorOption: ColorOption) {
        val optionName = colorOption.name
        binding?.title?.text = optionName
        binding?.title?.contentDescription = getString(R.string.accessibility_customization_selected_title, optionName)

        val optionHex = colorOption.hex
        val adapter = binding?.itemList?.adapter as? ColorSelectorAdapter
        adapter?.filter(optionHex)
    }
    /**
     * Replaces the adapter's items with each list the view model emits.
     */
    private val observer = Observer<List<ColorViewModel>> { colors ->
        val adapter = binding?.itemList?.adapter as? ColorSelectorAdapter
        adapter?.update(colors)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(onShowListener)
        // Clearing this flag keeps the screen behind the sheet from being dimmed.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Not attached here; the dialog adds the returned view itself.
        val root = inflater.inflate(R.layout.bottom_sheet_item_selector_fragment, container, false) as ConstraintLayout
        // Each id must exist in the inflated layout for its view to be found.
        binding = ItemRowBinding(root, root.findViewById(R.id.image), root.findViewById(R.id.title),
            root.findViewById(R.id.back_button), root.findViewById(R.id.item_list), root.findViewById(R.id.menu_button))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ColorSelectorAdapter()
        binding?.itemList?.adapter = adapter
        // The matching option is found by hex, ignoring case. If none matches, listener isn't
        // called, but onOptionSelected still runs and the sheet closes.
        adapter.onColorSelected =  { option ->
            onOptionSelected?.invoke(
                    ColorOption(
                            name = option.hex,
                            hex = option.hex,
                            colorName = option.contentDescription
                    )
            )
            options.firstOrNull { it.hex.equals(option.hex, ignoreCase = true) }?.let { listener?.invoke(it) }
            dismiss()
        }

        // Uses the fragment as the lifecycle owner, so updates stop once it is destroyed.
        viewModel.colorItems.observe(this, observer)

        val initialColor = colorItemData.options.firstOrNull { it.name == colorItemData.name }
        if (initialColor != null) {
            rankingLoader.load(initialColor)
            updateSelectedColor(initialColor)
        }
        // Applies options given before the view existed. For example, after
        // setSelectedOption("Primary") with an option named "Primary" and hex "#1E88E5", the title
        // shows that option's color name and its swatch gets the icon.
        if (options.isNotEmpty()) {
            updateOptions(options)
            options.firstOrNull { it.name == selectedOptionName }?.let {
                binding?.title?.text = it.colorName
                adapter.filter(it.hex)
            }
        }

        // Only the back button logs an analytics event; the menu button and image just close the
        // sheet.
        binding?.backButton?.setOnClickListener {
            analyticsController?.onSelectModalArrow()
            dismiss()
        }

        binding?.menuButton?.setOnClickListener {
            dismiss()
        }

        binding?.image?.setOnClickListener {
            dismiss()
        }

    }
}
