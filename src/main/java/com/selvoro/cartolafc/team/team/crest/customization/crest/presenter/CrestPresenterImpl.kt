/*
 * Turns a saved crest and the available formats into one crest view model per format, and
 * publishes them through LiveData fields that a view can observe. The same fields carry the
 * selected format, pattern and ornament ids and the list of color options. presentCrests must run
 * first: it builds the crest list and the master color option list, and later pattern, ornament
 * and color changes edit both in place and repost them. Color options are filtered against the
 * current pattern's SVG, so a pattern without a given color class hides that option. User-facing
 * changes bump a counter that hasAlterations reads, while loading, error, retry, completion, pro
 * and proceed signals are plain posts to their own fields.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.presenter

import androidx.lifecycle.MutableLiveData

import com.selvoro.cartolafc.customization.color.colorview.BorderColorOption
import com.selvoro.cartolafc.customization.color.colorview.DefaultColorOption
import com.selvoro.cartolafc.customization.format.CustomFormat
import com.selvoro.cartolafc.customization.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.team.team.crest.customization.crest.CustomCrest
import com.selvoro.cartolafc.team.team.crest.customization.crest.controller.CrestPresenter

class CrestPresenterImpl : CrestPresenter {

    /**
     * These are the backing fields for the public getters below; every write in this class uses
     * postValue, so observers receive the updates on the main thread.
     */
    private val crestObservable = MutableLiveData<List<CrestViewModel>>()
    private val selectedFormatIdObservable = MutableLiveData<Int>()
    private val selectedPatternIdObservable = MutableLiveData<Int>()
    private val selectedOrnamentIdObservable = MutableLiveData<Int>()
    val errorObservable = MutableLiveData<Boolean>()
    val loadingObservable = MutableLiveData<Boolean>()
    val completionMessageObservable = MutableLiveData<String>()
    val tryAgainObservable = MutableLiveData<Boolean>()
    private val colorOptionsObservable = MutableLiveData<List<DefaultColorOption>>()
    private val touchPointProObserver = MutableLiveData<Boolean>()
    private val proceedObserver = MutableLiveData<Boolean>()

    /**
     * This is the master list of the four color options built by presentCrests; changeOptionColor
     * edits its entries and filterVisibleOptions copies a subset from it.
     */
    private val allOptions: MutableList<DefaultColorOption> = mutableListOf()

    /**
     * This is the crest currently centered in the view; its pattern SVG decides which options
     * changeOptionColor reposts.
     */
    private var selectedCrest: CrestViewModel? = null

    /**
     * Each pair holds an item id and whether that item requires pro.
     */
    private var selectedOrnament: Pair<Int, Boolean>? = null
    private var selectedPattern: Pair<Int, Boolean>? = null

    // Starts below zero so the updates made while the crest is first shown don't count as alterations
    private var alterationCount = -2

    val crestsObservable: MutableLiveData<List<CrestViewModel>>
        get() = crestObservable

    val selectedFormatObservable: MutableLiveData<Int>
        get() = selectedFormatIdObservable

    val selectedPatternSVGObservable: MutableLiveData<Int>
        get() = selectedPatternIdObservable

    val selectedOrnamentSVGObservable: MutableLiveData<Int>
        get() = selectedOrnamentIdObservable

    val colorsObservable: MutableLiveData<List<DefaultColorOption>>
        get() = colorOptionsObservable

    val touchPointProObservable: MutableLiveData<Boolean>
        get() = touchPointProObserver

    val proceedObservable: MutableLiveData<Boolean>
        get() = proceedObserver

    override fun presentCrests(
        customCrest: CustomCrest,
        customFormats: List<CustomFormat>
    ) {
        // Clears any earlier error state before the new crests are published.
        errorObservable.postValue(false)
        // Every format gets its own view model with the same ornament, pattern, colors and pro
        // flag, so the crests differ only by format.
        val crestViewModels = customFormats.map {
             CrestViewModel.Builder()
                 .setOrnament(customCrest.customOrnament)
                 .setPattern(customCrest.customPattern)
                 .setFormat(it)
                 .setBackgroundColor(customCrest.backgroundColor)
                 .setPrimaryColor(customCrest.primaryColor)
                 .setSecondaryColor(customCrest.secondaryColor)
                 .setBorderColor(customCrest.borderColor)
                 .isPro(customCrest.isPro)
                 .build()
        }
        // Requires customFormats to contain the crest's own format id, or first throws
        // NoSuchElementException; the matching crest becomes the initial selection.
        crestViewModels.first { it.format.id == customCrest.customFormat.id }.also {
            selectedCrest = it
        }
        setSelectedOrnament(
            customCrest.customOrnament.id,
            customCrest.customOrnament.requiresPro
        )
        setSelectedPattern(
            customCrest.customPattern.id,
            customCrest.customPattern.requiresPro
        )
        notifyCrestsChanged(crestViewModels)
        notifyFormatSelectionChanged(customCrest.customFormat.id)
        notifyPatternSelectionChanged(customCrest.customPattern.id)
        notifyOrnamentSelectionChanged(customCrest.customOrnament.id)

        // Rebuilding from scratch drops edits made before an earlier call; each code gets a
        // leading #, so a code of FF0000 becomes "#FF0000".
        allOptions.clear()
        allOptions.addAll(
            listOf(
                DefaultColorOption(
                    "Fundo",
                    "#${customCrest.backgroundColor.code}",
                    customCrest.backgroundColor.accessibilityDescription
                ),
                DefaultColorOption(
                    "Estampa 1",
                    "#${customCrest.primaryColor.code}",
                    customCrest.primaryColor.accessibilityDescription
                ),
                DefaultColorOption(
                    "Estampa 2",
                    "#${customCrest.secondaryColor.code}",
                    customCrest.secondaryColor.accessibilityDescription
                ),
                BorderColorOption(
                    "Borda",
                    "#${customCrest.borderColor.code}",
                    customCrest.borderColor.accessibilityDescription
                )
            )
        )

        // Only the options that the saved pattern uses are posted.
        notifyFilteredOptions(customCrest.customPattern.svg)
        // Takes the counter from -2 to -1, so one further update still leaves hasAlterations
        // false.
        updateAlterationCount()
    }

    private fun notifyFilteredOptions(svg: String) {
        val filteredOptions = filterVisibleOptions(svg)
        colorOptionsObservable.postValue(filteredOptions)
    }

    override fun presentSelectedPattern(customPattern: CustomPattern) {
        // apply mutates each existing view model instead of copying it, so the same objects are
        // reposted; if no crest list has been set yet, null is posted.
        val crestViewModels = crestObservable.value?.map {
            it.apply {
                pattern = PatternViewModel(
                    customPattern.id,
                    customPattern.svg,
                    customPattern.accessibilityDescription
                )
            }
        }
        notifyCrestsChanged(crestViewModels)
        setSelectedPattern(
            customPattern.id,
            customPattern.requiresPro
        )
        notifyPatternSelectionChanged(customPattern.id)
        updateAlterationCount()
        // The new pattern may show or hide the Estampa options, so the visible list is rebuilt.
        notifyFilteredOptions(customPattern.svg)
    }

    /**
     * Works on a copy so removals never touch allOptions; for example, an SVG containing
     * .corEstampa1 but not .corEstampa2 yields Fundo, Estampa 1 and Borda.
     */
    private fun filterVisibleOptions(patternSVG: String): List<DefaultColorOption> {
        val filteredOptions = mutableListOf<DefaultColorOption>()
        filteredOptions.addAll(allOptions)

        if (!patternSVG.contains(".corEstampa1")) {
            filteredOptions.removeAll {
                it.name == "Estampa 1"
            }
        }
        if (!patternSVG.contains(".corEstampa2")) {
            filteredOptions.removeAll {
                it.name == "Estampa 2"
            }
        }
        return filteredOptions
    }

    /**
     * Works like presentSelectedPattern, but the ornament does not decide which colors apply, so
     * the options are not refiltered.
     */
    override fun presentSelectedOrnament(customOrnament: CustomOrnament) {
        val crestViewModels = crestObservable.value?.map {
            it.apply {
                ornament = OrnamentViewModel(
                    customOrnament.id,
                    customOrnament.svg,
                    customOrnament.accessibilityDescription
                )
            }
        }
        notifyCrestsChanged(crestViewModels)
        notifyOrnamentSelectionChanged(customOrnament.id)
        setSelectedOrnament(
            customOrnament.id,
            customOrnament.requiresPro
        )
        updateAlterationCount()
    }

    private fun setSelectedOrnament(ornamentId: Int, requiresPro: Boolean) {
        selectedOrnament = Pair(ornamentId, requiresPro)
    }

    private fun setSelectedPattern(patternId: Int, requiresPro: Boolean) {
        selectedPattern = Pair(patternId, requiresPro)
    }

    private fun notifyCrestsChanged(newViewModels: List<CrestViewModel>?) {
        crestObservable.postValue(newViewModels)
    }

    private fun notifyFormatSelectionChanged(formatId: Int) {
        selectedFormatIdObservable.postValue(formatId)
    }

    private fun notifyPatternSelectionChanged(patternId: Int) {
        selectedPatternIdObservable.postValue(patternId)
    }

    private fun notifyOrnamentSelectionChanged(ornamentId: Int) {
        selectedOrnamentIdObservable.postValue(ornamentId)
    }

    override fun presentError() {
        errorObservable.postValue(true)
    }

    /**
     * A null crest is accepted and stored, and centering counts as an alteration.
     */
    override fun onCrestCentered(crest: CrestViewModel?) {
        selectedCrest = crest
        updateAlterationCount()
    }

    override fun presentLoading() {
        loadingObservable.postValue(true)
    }

    override fun onFinishedLoading() {
        loadingObservable.postValue(false)
    }

    override fun onComplete() {
        completionMessageObservable.postValue("Escudo salvo!")
    }

    override fun presentTryAgain() {
        tryAgainObservable.postValue(true)
    }

    override fun cancelTryAgain() {
        tryAgainObservable.postValue(false)
    }

    /**
     * Recolors every crest first, then stores the color in the matching master option and reposts
     * the filtered options.
     */
    fun onColorOptionSelected(option: DefaultColorOption) {
        changeCrestColor(option)
        changeOptionColor(option)
    }

    private fun changeCrestColor(option: DefaultColorOption) {
        // Dispatch goes by the option's display name, which must match the names built in
        // presentCrests; any other name leaves the crests unchanged.
        when (option.name) {
            "Borda" -> changeCrestBorderColor(option.hex)
            "Fundo" -> changeCrestBackgroundColor(option.hex)
            "Estampa 1" -> changeCrestPrimaryColor(option.hex)
            "Estampa 2" -> changeCrestSecondaryColor(option.hex)
        }
    }

    /**
     * Mutates the color object held by each crest in place before reposting the list; the three
     * functions below follow the same steps for their own color.
     */
    private fun changeCrestBackgroundColor(hex: String) {
        val newViewModels = crestObservable.value?.map {
            it.apply { it.backgroundColor.color = hex }
        }
        notifyCrestsChanged(newViewModels)
    }

    private fun changeCrestBorderColor(hex: String) {
        val newViewModels = crestObservable.value?.map {
            it.apply { it.borderColor.color = hex }
        }
        notifyCrestsChanged(newViewModels)
    }

    private fun changeCrestPrimaryColor(hex: String) {
        val newViewModels = crestObservable.value?.map {
            it.apply { it.primaryColor.color = hex }
        }
        notifyCrestsChanged(newViewModels)
    }

    private fun changeCrestSecondaryColor(hex: String) {
        val newViewModels = crestObservable.value?.map {
            it.apply { it.secondaryColor.color = hex }
        }
        notifyCrestsChanged(newViewModels)
    }

    private fun changeOptionColor(option: DefaultColorOption) {
        // Updates the master entry with the same name so later filtering keeps the new color; if
        // no entry matches, the list stays as it was.
        allOptions.firstOrNull {
            it.name == option.name
        }?.apply {
            hex = option.hex
            colorName = option.colorName
        }

        // Filtering uses the centered crest's pattern; with no crest selected, the options are not
        // reposted.
        selectedCrest?.apply {
            notifyFilteredOptions(pattern.svg)
        }

        // Counted even when no option name matched.
        updateAlterationCount()
    }

    override fun presentTouchPointPro() {
        touchPointProObserver.postValue(true)
    }

    private fun updateAlterationCount() {
        alterationCount++
    }

    /**
     * This is true only once updates outnumber the two absorbed at the start: presentCrests plus
     * any one update leaves the count at 0 (false), and one more makes it 1 (true).
     */
    fun hasAlterations(): Boolean {
        return alterationCount > 0
    }

    /**
     * Only signals the observer; no other state changes here.
     */
    override fun proceed() {
        proceedObserver.postValue(true)
    }
}
