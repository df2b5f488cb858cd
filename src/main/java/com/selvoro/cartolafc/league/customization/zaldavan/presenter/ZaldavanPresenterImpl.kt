/*
 * Turns zaldavan data received through view and pattern callbacks into LiveData for a
 * customization screen. showPennants builds one ZaldavanViewModel per format, records the selected
 * one and the current ids, and fills allOptions, which filterVisibleOptions narrows into
 * visibleOptions. showPattern and showPalette then rewrite the pattern or ornament on those same
 * option objects, and each of these three calls bumps changeCounter. The other callbacks set a
 * single flag or text LiveData. LiveData.setValue must run on the main thread, so each callback
 * here must too.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.presenter

import androidx.lifecycle.MutableLiveData
import app.color.BorderColorOption
import app.color.ColorOption
import app.items3.CustomZaldavanFormat
import app.ornament.CustomOrnament
import app.pelnodex.CustomZaldavan
import com.selvoro.cartolafc.customization.crest.crest.presenter.ColorViewModel
import com.selvoro.cartolafc.customization.pattern.controller.PatternSelectedListener
import com.selvoro.cartolafc.customization.pattern.controller.PatternsLoadedListener
import com.selvoro.cartolafc.league.customization.zaldavan.controller.ZaldavanView
import pattern.CustomPattern

class ZaldavanPresenterImpl : ZaldavanView, PatternSelectedListener, PatternsLoadedListener {

    /**
     * Becomes null through setOptions(null) when showPattern or showPalette runs before any
     * options have been set.
     */
    val options = MutableLiveData<List<ZaldavanViewModel>?>()
    val selectedFormatId = MutableLiveData<Int>()
    val selectedPatternId = MutableLiveData<Int>()
    val selectedOrnamentId = MutableLiveData<Int>()
    val showingProLocker = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String?>()
    val pickerVisible = MutableLiveData<Boolean>()
    val visibleOptions = MutableLiveData<List<ColorOption>>()
    val colorPickerVisible = MutableLiveData<Boolean>()
    val zaldavanName = MutableLiveData<String?>()

    /**
     * Rebuilt only in showPennants, so filterVisibleOptions produces an empty visible list if it
     * runs before the first showPennants.
     */
    val allOptions = mutableListOf<ColorOption>()
    /**
     * Starts at -2 and rises by one on each showPennants, showPattern and showPalette call, so it
     * first reaches 0 after two of those calls.
     */
    var changeCounter: Int = -2
    /**
     * Points to one of the instances inside options, so the in-place pattern and ornament rewrites
     * in showPattern and showPalette also show up here.
     */
    var selected: ZaldavanViewModel? = null

    override fun showPennants(zaldavan: CustomZaldavan, allPennants: List<CustomZaldavanFormat>) {
        showingProLocker.value = false

        // Every format option gets the current zaldavan's colors, ornament and pattern, so options
        // differ only in format.
        val viewModels = allPennants.map {
            // shouldShowProLocker is true only for a format that requires pro on a non-pro
            // zaldavan; a pro zaldavan sees no locker on any format. Each color gets '#' put
            // before its code, so code FF0000 becomes #FF0000.
            ZaldavanViewModel(
                backgroundColor = ColorViewModel(
                    id = zaldavan.backgroundColor.id,
                    color = "#${zaldavan.backgroundColor.code}",
                    contentDescription = zaldavan.backgroundColor.accessibilityDescription
                ),
                primaryColor = ColorViewModel(
                    id = zaldavan.primaryColor.id,
                    color = "#${zaldavan.primaryColor.code}",
                    contentDescription = zaldavan.primaryColor.accessibilityDescription
                ),
                secondaryColor = ColorViewModel(
                    id = zaldavan.secondaryColor.id,
                    color = "#${zaldavan.secondaryColor.code}",
                    contentDescription = zaldavan.secondaryColor.accessibilityDescription
                ),
                borderColor = ColorViewModel(
                    id = zaldavan.borderColor.id,
                    color = "#${zaldavan.borderColor.code}",
                    contentDescription = zaldavan.borderColor.accessibilityDescription
                ),

                ornament = OrnamentViewModel(
                    id = zaldavan.customOrnament.id,
                    svg = zaldavan.customOrnament.svg,
                    contentDescription = zaldavan.customOrnament.accessibilityDescription
                ),
                pattern = PatternViewModel(
                    id = zaldavan.customPattern.id,
                    svg = zaldavan.customPattern.svg,
                    contentDescription = zaldavan.customPattern.accessibilityDescription
                ),
                isPro = zaldavan.isPro,
                format = FormatViewModel(
                    id = it.id,
                    svg = it.svg,
                    borderSvg = it.borderSvg,
                    ornamentScaling = it.ornamentScaling,
                    shouldShowProLocker = !zaldavan.isPro && it.requiresPro,
                    contentDescription = it.accessibilityDescription
                )
            )
        }

        // Throws NoSuchElementException if no format has the zaldavan's current format id.
        val selectedZaldavan = viewModels.first {
            it.format.id == zaldavan.customFormat.id
        }
        selected = selectedZaldavan

        val ornaments = zaldavan.customOrnament.id to zaldavan.customOrnament.requiresPro
        val patterns = zaldavan.customPattern.id to zaldavan.customPattern.requiresPro

        setOptions(viewModels)
        selectedFormatId.value = zaldavan.customFormat.id
        selectedPatternId.value = zaldavan.customPattern.id
        selectedOrnamentId.value = zaldavan.customOrnament.id

        allOptions.clear()
        // Order is background, Estampa 1, Estampa 2, border; the names Estampa 1 and Estampa 2
        // must match the names filterVisibleOptions removes by.
        allOptions.addAll(
            listOf(
                ColorOption(
                    name = "Fundo",
                    hex = "#${zaldavan.backgroundColor.code}",
                    colorName = zaldavan.backgroundColor.accessibilityDescription
                ),
                ColorOption(
                    name = "Estampa 1",
                    hex = "#${zaldavan.primaryColor.code}",
                    colorName = zaldavan.primaryColor.accessibilityDescription
                ),
                ColorOption(
                    name = "Estampa 2",
                    hex = "#${zaldavan.secondaryColor.code}",
                    colorName = zaldavan.secondaryColor.accessibilityDescription
                ),
                BorderColorOption(
                    hex = "#${zaldavan.borderColor.code}",
                    colorName = zaldavan.borderColor.accessibilityDescription
                )
            )
        )
        // selected was assigned just above, so the !! cannot fail here; the pattern svg decides
        // which Estampa colors stay visible.
        filterVisibleOptions(selected!!.pattern.svg)
        changeCounter++
    }

    override fun presentLoading() {
        loading.value = true
    }

    override fun showError(message: String) {
        zaldavanName.value = message
    }

    override fun showPattern(attr: CustomPattern) {
        // map returns the same objects after setting their pattern var, so the published list
        // holds the existing instances, selected included; with no options the result stays null.
        setOptions(options.value?.map {
            it.pattern = PatternViewModel(
                id = attr.id,
                svg = attr.svg,
                contentDescription = attr.accessibilityDescription
            )
            it
        })

        val patterns = attr.id to attr.requiresPro

        selectedPatternId.value = attr.id
        changeCounter++
        filterVisibleOptions(attr.svg)
    }

    override fun showRandomized() {
        pickerVisible.value = true
    }

    override fun hideEditor() {
        pickerVisible.value = false
    }

    override fun hideLoading() {
        showingProLocker.value = true
    }

    override fun showSaved() {
        loading.value = false
    }

    override fun showCreated() {
        colorPickerVisible.value = true
    }

    override fun showPalette(attr: CustomOrnament) {
        // Same in-place rewrite as showPattern, applied to the ornament; visibleOptions is left as
        // it is because only the pattern svg affects it.
        setOptions(options.value?.map {
            it.ornament = OrnamentViewModel(
                id = attr.id,
                svg = attr.svg,
                contentDescription = attr.accessibilityDescription
            )
            it
        })

        selectedOrnamentId.value = attr.id

        val ornaments = attr.id to attr.requiresPro

        changeCounter++
    }

    override fun onComplete() {
        message.value = "Flâmula salva!"
    }

    // Hides the pattern color options that the pattern's svg does not use
    fun filterVisibleOptions(svg: String) {
        // Works on a copy, so allOptions keeps all four entries for later calls. Example: an svg
        // containing .corEstampa1 but not .corEstampa2 leaves background, Estampa 1 and border.
        val filterInvisibleOptions = mutableListOf<ColorOption>()

        filterInvisibleOptions.addAll(allOptions)

        if (!svg.contains(".corEstampa1")) {
            filterInvisibleOptions.removeAll { it.name == "Estampa 1" }
        }

        if (!svg.contains(".corEstampa2")) {
            filterInvisibleOptions.removeAll { it.name == "Estampa 2" }
        }

        visibleOptions.value = filterInvisibleOptions
    }

    fun setOptions(list: List<ZaldavanViewModel?>?) {
        // The cast only changes the static type, and element nullability is not checked at
        // runtime; a null list is stored as null.
        options.value = list as MutableList<ZaldavanViewModel>?
    }
}
