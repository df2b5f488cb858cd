/*
 * Turns a saved shirt and the available collars into one shirt view model per collar, and
 * publishes them and the current selections through LiveData fields for a view to observe. After
 * presentShirts seeds the shirt list and the color options, pattern picks, color picks and shirt
 * centering edit those view models in place, republish the list and raise a counter that
 * hasAlterations reads. The color options are kept in full in allOptions and republished filtered
 * by which print color classes the current pattern SVG contains. The remaining overrides only post
 * flags or messages for loading, errors, retry, the pro touch point, completion and proceeding.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.shirt.presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.customization.color.colorview.DefaultColorOption
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.team.team.crest.customization.crest.presenter.PatternViewModel
import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.CustomShirt
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.controller.ShirtPresenter

class ShirtPresenterImpl : ShirtPresenter {

    val shirtObservable = MutableLiveData<List<ShirtViewModel>>()
    /**
     * Exposes the private collar id LiveData under this name; the getter returns the same
     * MutableLiveData instance, so the same holds for the other getter-backed fields below.
     */
    val selectedFormatObservable
        get() = selectedCollarIdObservable
    private var selectedShirt: ShirtViewModel? = null
    private val selectedCollarIdObservable = MutableLiveData<Int>()

    private var selectedPattern: Pair<Int, Boolean>? = null
    val selectedPatternSVGObservable
        get() = selectedPatternIdObservable
    private val selectedPatternIdObservable = MutableLiveData<Int>()

    val colorsObservable
        get() = colorOptionsObservable
    private val colorOptionsObservable = MutableLiveData<List<DefaultColorOption>>()
    val touchPointProObservable
        get() = touchPointProObserver
    private val touchPointProObserver = MutableLiveData<Boolean>()

    val proceedObservable
        get() = proceedObserver
    private val proceedObserver = MutableLiveData<Boolean>()

    val errorObservable = MutableLiveData<Boolean>()
    val loadingObservable = MutableLiveData<Boolean>()
    val completionMessageObservable = MutableLiveData<String>()
    val tryAgainObservable = MutableLiveData<Boolean>()

    /**
     * Holds all three options (background, first print, second print) with their latest colors; it
     * is never filtered itself, only copied by filterVisibleOptions.
     */
    private val allOptions: MutableList<DefaultColorOption> = mutableListOf()
    /**
     * Starts at -2 and presentShirts raises it to -1, so hasAlterations turns true only after two
     * more changes, e.g. a pattern pick (0) and then a color pick (1).
     */
    private var alterationCount = -2

    override fun presentShirts(customShirt: CustomShirt, collars: List<Collar>) {
        errorObservable.postValue(false)
        val shirts = collars.map {
            ShirtViewModel.Builder()
                .setPattern(customShirt.customPattern)
                .setFormat(it)
                .setBackgroundColor(customShirt.backgroundColor)
                .setPrimaryColor(customShirt.primaryColor)
                .setSecondaryColor(customShirt.secondaryColor)
                .isPro(customShirt.isPro)
                .build()
        }

        // first throws NoSuchElementException when no collar id matches customShirt.collar.id; by
        // then only errorObservable has been posted and nothing else is published.
        shirts.first { it.format.id == customShirt.collar.id }.also {
            this.selectedShirt = it
        }
        setSelectedPattern(customShirt.customPattern.id, customShirt.customPattern.requiresPro)
        notifyShirtsChanged(shirts)
        notifyCollarSelectionChanged(customShirt.collar.id)
        notifyPatternSelectionChanged(customShirt.customPattern.id)

        // Cleared before the refill so a repeated presentShirts replaces the options instead of
        // appending, keeping one option per name, which the firstOrNull lookup in
        // changeOptionColor relies on.
        allOptions.clear()
        allOptions.addAll(
            listOf(
                DefaultColorOption(
                    "Fundo",
                    "#" + customShirt.backgroundColor.code,
                    customShirt.backgroundColor.accessibilityDescription
                ),
                DefaultColorOption(
                    "Estampa 1",
                    "#" + customShirt.primaryColor.code,
                    customShirt.primaryColor.accessibilityDescription
                ),
                DefaultColorOption(
                    "Estampa 2",
                    "#" + customShirt.secondaryColor.code,
                    customShirt.secondaryColor.accessibilityDescription
                )
            )
        )
        // Must run after allOptions is filled, since the filter copies from it.
        notifyFilteredOptions(customShirt.customPattern.svg)

        updateAlterationCount()
    }

    private fun setSelectedPattern(id: Int, requiresPro: Boolean) {
        this.selectedPattern = Pair(id, requiresPro)
    }

    private fun notifyShirtsChanged(newViewModels: List<ShirtViewModel>?) {
        shirtObservable.postValue(newViewModels)
    }

    private fun notifyCollarSelectionChanged(id: Int) {
        selectedCollarIdObservable.postValue(id)
    }

    private fun notifyPatternSelectionChanged(id: Int) {
        selectedPatternIdObservable.postValue(id)
    }

    private fun notifyFilteredOptions(svg: String) {
        val filteredOptions = filterVisibleOptions(svg)
        colorOptionsObservable.postValue(filteredOptions)
    }

    // Hides the print color options the pattern SVG doesn't use
    private fun filterVisibleOptions(patternSVG: String): List<DefaultColorOption> {
        // Works on a copy so hidden options keep their colors in allOptions and come back when a
        // later pattern uses them. Example: an SVG containing ".corEstampa1" but not
        // ".corEstampa2" yields the background and first print options only.
        val newAllOptions = mutableListOf<DefaultColorOption>()
        newAllOptions.addAll(allOptions)

        if (!patternSVG.contains(".corEstampa1")) {
            newAllOptions.removeAll { it.name == "Estampa 1" }
        }

        if (!patternSVG.contains(".corEstampa2")) {
            newAllOptions.removeAll { it.name == "Estampa 2" }
        }

        return newAllOptions
    }

    private fun updateAlterationCount() {
        ++alterationCount
    }

    override fun presentSelectedPattern(customPattern: CustomPattern) {
        // Replaces the pattern on each existing view model and returns the same objects in a new
        // list; when no list has been presented yet the result is null and null is posted.
        val updatedShirtList = shirtObservable.value?.map {
            it.pattern = PatternViewModel(
                customPattern.id,
                customPattern.svg,
                customPattern.accessibilityDescription
            )
            it
        }
        notifyShirtsChanged(updatedShirtList)
        setSelectedPattern(customPattern.id, customPattern.requiresPro)
        notifyPatternSelectionChanged(customPattern.id)
        updateAlterationCount()

        notifyFilteredOptions(customPattern.svg)
    }

    /**
     * Centering a shirt counts as an alteration, just like a pattern or color pick.
     */
    override fun onShirtCentered(shirt: ShirtViewModel) {
        selectedShirt = shirt
        updateAlterationCount()
    }

    override fun presentError() = errorObservable.postValue(true)
    override fun presentLoading() = loadingObservable.postValue(true)
    override fun onFinishedLoading() = loadingObservable.postValue(false)

    override fun onComplete() {
        completionMessageObservable.postValue("Uniforme salvo!")
    }

    override fun presentTryAgain() = tryAgainObservable.postValue(true)
    override fun cancelTryAgain() = tryAgainObservable.postValue(false)

    override fun presentTouchPointPro() = touchPointProObserver.postValue(true)

    fun onColorOptionSelected(option: DefaultColorOption) {
        changeShirtColor(option)
        changeOptionColor(option)
    }

    private fun changeShirtColor(option: DefaultColorOption) {
        // A name matching none of the three branches changes no shirt color, but changeOptionColor
        // still runs and still raises the alteration count.
        when (option.name) {
            "Fundo" -> changeShirtBackgroundColor(option.hex)
            "Estampa 1" -> changeShirtPrimaryColor(option.hex)
            "Estampa 2" -> changeShirtSecondaryColor(option.hex)
        }
    }

    private fun changeOptionColor(option: DefaultColorOption) {
        // Matched by name; when no stored option has that name, only the refilter and the count
        // happen.
        val colorOption = allOptions.firstOrNull { it.name == option.name }
        if (colorOption != null) {
            colorOption.hex = option.hex
            colorOption.colorName = option.colorName
        }

        // Refilters against the selected shirt's pattern SVG; with no selected shirt the color
        // options are not republished.
        selectedShirt?.let {
            notifyFilteredOptions(it.pattern.svg)
        }

        updateAlterationCount()
    }

    private fun changeShirtBackgroundColor(colorCode: String) {
        // Same in-place update as the pattern change: the view models' color objects are mutated
        // and the list is reposted so observers redraw.
        val updatedShirtList = shirtObservable.value?.map {
            it.backgroundColor.color = colorCode
            it
        }
        notifyShirtsChanged(updatedShirtList)
    }

    private fun changeShirtPrimaryColor(colorCode: String) {
        val updatedShirtList = shirtObservable.value?.map {
            it.primaryColor.color = colorCode
            it
        }
        notifyShirtsChanged(updatedShirtList)
    }

    private fun changeShirtSecondaryColor(colorCode: String) {
        val updatedShirtList = shirtObservable.value?.map {
            it.secondaryColor.color = colorCode
            it
        }
        notifyShirtsChanged(updatedShirtList)
    }

    /**
     * True only when the counter is above zero; see alterationCount for how many changes that
     * takes after presentShirts.
     */
    fun hasAlterations(): Boolean = alterationCount > 0

    override fun proceed() {
        proceedObserver.postValue(true)
    }
}
