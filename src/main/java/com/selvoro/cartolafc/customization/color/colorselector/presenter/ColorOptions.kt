/*
 * Tracks which color option is selected, by name, in a list that must be set through setOptions
 * before any other call, since the list is lateinit. Callers step the selection backward or
 * forward with wrap-around, read the current option, or copy a clicked color's hex and description
 * into it. Names are matched with first-match lookups, so duplicate names always resolve to the
 * earliest option.
 */
package com.selvoro.cartolafc.customization.color.colorselector.presenter

import com.selvoro.cartolafc.customization.color.colorselector.view.ColorViewModel
import com.selvoro.cartolafc.customization.color.colorview.DefaultColorOption

class ColorOptions {
    internal lateinit var options: List<DefaultColorOption>
    internal var selectedOptionName: String = ""

    fun setOptions(options: List<DefaultColorOption>) {
        this.options = options
    }

    fun setSelected(name: String) {
        selectedOptionName = name
    }

    fun selectPreviousOption(): DefaultColorOption {
        val previousOption = getPreviousOption()
        selectedOptionName = previousOption.name
        return previousOption
    }

    fun getCurrentSelectedOption(): DefaultColorOption {
        // Throws NoSuchElementException when no option has the selected name, unlike
        // getSelectedOption, which returns null.
        return options.first { it.name == selectedOptionName }
    }

    private fun getPreviousOption(): DefaultColorOption {
        val currentIndex = options.indexOfFirst { it.name == selectedOptionName }
        // An unmatched name, such as the initial empty one, selects index 0.
        val previousIndex = if (currentIndex == -1) {
            0
        } else {
            // Wraps backward: with 3 options, index 0 becomes 2.
            if (currentIndex == 0) options.size - 1 else currentIndex - 1
        }

        return options[previousIndex]
    }

    fun selectNextOption(): DefaultColorOption {
        val nextOption = getNextOption()
        selectedOptionName = nextOption.name
        return nextOption
    }

    private fun getNextOption(): DefaultColorOption {
        val currentIndex = options.indexOfFirst { it.name == selectedOptionName }
        // Wraps forward: with 3 options, index 2 gives (2 + 1) % 3 = 0.
        val nextIndex = if (currentIndex == -1) 0 else (currentIndex + 1) % options.size
        return options[nextIndex]
    }

    fun onClickColor(color: ColorViewModel): DefaultColorOption? {
        // apply changes the matched option in place and returns it; with no match nothing changes
        // and null is returned.
        return options.firstOrNull { it.name == selectedOptionName }?.apply {
            hex = color.hex
            colorName = color.contentDescription
        }
    }

    fun getSelectedOption(): DefaultColorOption? {
        return options.firstOrNull { it.name == selectedOptionName }
    }
}
