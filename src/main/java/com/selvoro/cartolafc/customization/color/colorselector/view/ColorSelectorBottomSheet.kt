package com.selvoro.cartolafc.customization.color.colorselector.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding4.ItemRowBinding
import app.ranking.RankingLoader
import app.color.ColorOption
import app.color.state.ColorItemData
import app.color.state.ColorSelectorViewModel
import app.tracking16.CustomizationTracker

class ColorSelectorBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    var onOptionSelected: ((ColorOption) -> Unit)? = null
    var customizationTracker: CustomizationTracker? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogStyle

    private var binding: ItemRowBinding? = null
    private val viewModel = ColorSelectorViewModel()
    /**
     * The loader shares this sheet's viewModel, so what it loads reaches the observer below.
     */
    private val rankingLoader = RankingLoader.RankingRepositoryFactory().run {
        RankingLoader(
            rankingRepository = repository,
            viewModel = viewModel
        )
    }

    private val colorItemData = ColorItemData().apply {
        label = ""
        items = listOf()
    }

    private val onShowListener = ExpandBottomSheetOnShowListener()
    /**
     * Can run before the view exists. The binding and adapter lookups are nullable, so the update
     * is then skipped.
     */
    private fun updateSelectedColor(colorOption: ColorOption) {
        val optionName = colorOption.name
        binding?.title?.text = optionName
        binding?.title?.contentDescription = getString(R.string.accessibility_customization_selected_title, optionName)

        val optionHex = colorOption.hex
        // This safe cast leaves the row selection alone when the list holds no
        // ColorSelectorAdapter.
        val adapter = binding?.itemList?.adapter as? ColorSelectorAdapter
        adapter?.filter(optionHex)
    }
    private val observer = Observer<ColorOption> { colorOption ->
        updateSelectedColor(colorOption)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(onShowListener)
        // Removes the dim so the screen behind the sheet stays fully visible.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of super is discarded. The sheet inflates its own layout and keeps the
        // binding.
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.bottom_sheet_item_selector_fragment, container, false)
        binding = ItemRowBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ColorSelectorAdapter()
        binding?.itemList?.adapter = adapter
        // The hex fills name, thumbColor, hex and id of the returned option. The sheet closes
        // after the callback returns.
        adapter.onColorSelected =  { option ->
            onOptionSelected?.invoke(
                    ColorOption(
                            name = option.hex,
                            thumbColor = option.hex,
                            hex = option.hex,
                            id = option.hex,
                            contentDescription = option.contentDescription
                    )
            )
            dismiss()
        }

        // Every emitted option updates the title, its accessibility text and the selected row.
        viewModel.colorItems.observe(this, observer)

        // Loading starts only for the item whose name equals the label. With no such item nothing
        // is loaded.
        val initialColor = colorItemData.items.firstOrNull { it.name == colorItemData.label }
        if (initialColor != null) {
            rankingLoader.load(option = initialColor)
        }

        // The back, menu and image views all simply close the sheet.
        binding?.backButton?.setOnClickListener {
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
