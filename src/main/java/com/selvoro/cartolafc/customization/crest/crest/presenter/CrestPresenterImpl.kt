/*
 * Turns crest-editor callbacks into LiveData values that a screen can observe. showCrests builds
 * one CrestViewModel for each available format from the saved crest, selects the one matching the
 * crest's format, publishes the ids and fills the color option list. showTeamCrest and
 * showCrestPreview then swap the pattern or the ornament on every crest already published. Which
 * color options are visible depends on the current pattern SVG. The remaining callbacks only
 * toggle loading, error, locker, preview and save flags or post the saved message.
 */
package com.selvoro.cartolafc.customization.crest.crest.presenter

import androidx.lifecycle.MutableLiveData
import app.color.BorderColorOption
import app.color.ColorOption
import app.format.CustomFormat
import app.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.crest.CustomCrest
import com.selvoro.cartolafc.customization.crest.crest.controller.CrestView
import com.selvoro.cartolafc.customization.pattern.controller.PatternSelectedListener
import com.selvoro.cartolafc.customization.pattern.controller.PatternsLoadedListener
import pattern.CustomPattern

class CrestPresenterImpl : CrestView, PatternSelectedListener, PatternsLoadedListener {

    /**
     * Null until showCrests runs, and replaced only as a whole list through setCrests.
     */
    val crests: MutableLiveData<List<CrestViewModel>?> = MutableLiveData()
    /**
     * Refers to one of the objects inside crests, so pattern or ornament changes made in place on
     * those objects also show through here.
     */
    var selectedCrest: CrestViewModel? = null
    val formatId: MutableLiveData<Int> = MutableLiveData()
    val patternId: MutableLiveData<Int> = MutableLiveData()
    val ornamentId: MutableLiveData<Int> = MutableLiveData()
    val proLockerVisible: MutableLiveData<Boolean> = MutableLiveData()
    val loadingVisible: MutableLiveData<Boolean> = MutableLiveData()
    val savedMessage: MutableLiveData<String> = MutableLiveData()
    val previewVisible: MutableLiveData<Boolean> = MutableLiveData()
    val visibleOptions: MutableLiveData<List<ColorOption>> = MutableLiveData()
    val saveEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val errorVisible: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Filled only by showCrests; filterVisibleOptions reads it but works on a copy.
     */
    private val allOptions: MutableList<ColorOption> = mutableListOf()

    /** Every color option of the crest, visible or not, in the order the editor builds them. */
    val colorOptions: List<ColorOption>
        get() = allOptions
    /**
     * Starts at -2, and showCrests, showTeamCrest and showCrestPreview each add one, so it reaches
     * 0 only after two such calls.
     */
    var changeCount = -2

    override fun presentLoading() {
        loadingVisible.value = true
    }

    override fun showUnavailable() {
        proLockerVisible.value = true
    }

    override fun showLoadError() {
        errorVisible.value = true
    }

    override fun showTeamCrest(pattern: CustomPattern) {
        // Assigns the new pattern to each existing crest in place and returns the same instances;
        // if crests has no value yet, the result is null and crests is set to null.
        val crestsValue = crests.value?.map { crest ->
            crest.pattern = PatternViewModel(pattern.id, pattern.svg, pattern.accessibilityDescription)
            crest
        }
        setCrests(crestsValue)
        Pair(pattern.id, pattern.requiresPro)
        patternId.value = pattern.id
        // The filter that follows reads allOptions, so if showCrests has not filled it,
        // visibleOptions becomes an empty list.
        changeCount++
        filterVisibleOptions(pattern.svg)
    }

    override fun showAvailable() {
        previewVisible.value = true
    }

    override fun hideErrors() {
        previewVisible.value = false
    }

    override fun hideLoading() {
        loadingVisible.value = false
    }

    override fun showError() {
        saveEnabled.value = true
    }

    override fun showCrestPreview(ornament: CustomOrnament) {
        // Same in-place update as for patterns, but the ornament does not affect which colors are
        // visible, so no refiltering is done.
        val crestsValue = crests.value?.map { crest ->
            crest.ornament = OrnamentViewModel(ornament.id, ornament.svg, ornament.accessibilityDescription)
            crest
        }
        setCrests(crestsValue)
        ornamentId.value = ornament.id
        Pair(ornament.id, ornament.requiresPro)
        changeCount++
    }

    override fun showCrests(appCrest: CustomCrest, appFormats: List<CustomFormat>) {
        // Loading crests hides the pro locker; showUnavailable is what sets it visible again.
        proLockerVisible.value = false
        // Every crest shares the saved crest's ornament, pattern and colors; only the format
        // differs, giving one crest per entry of appFormats in the same order.
        val crestList = appFormats.map { format ->
            val builder = CrestViewModel.CrestViewModelBuilder().apply {
                ornament = OrnamentViewModel(appCrest.customOrnament.id, appCrest.customOrnament.svg, appCrest.customOrnament.accessibilityDescription)
                pattern = PatternViewModel(appCrest.customPattern.id, appCrest.customPattern.svg, appCrest.customPattern.accessibilityDescription)
                customFormat = format
                // Each stored color code gets a leading # to form the color string, just as in the
                // option list built below.
                backgroundColor = ColorViewModel(appCrest.backgroundColor.id, "#" + appCrest.backgroundColor.code, appCrest.backgroundColor.accessibilityDescription)
                primaryColor = ColorViewModel(appCrest.primaryColor.id, "#" + appCrest.primaryColor.code, appCrest.primaryColor.accessibilityDescription)
                secondaryColor = ColorViewModel(appCrest.secondaryColor.id, "#" + appCrest.secondaryColor.code, appCrest.secondaryColor.accessibilityDescription)
                borderColor = ColorViewModel(appCrest.borderColor.id, "#" + appCrest.borderColor.code, appCrest.borderColor.accessibilityDescription)
                isPro = appCrest.isPro
            }
            val customFormat = builder.customFormat
            // The pro locker is only shown to non-pro users on formats that require pro
            CrestViewModel(
                FormatViewModel(customFormat.id, customFormat.svg, !builder.isPro && customFormat.requiresPro, customFormat.accessibilityDescription),
                builder.ornament,
                builder.pattern,
                builder.backgroundColor,
                builder.primaryColor,
                builder.secondaryColor,
                builder.borderColor,
                builder.isPro
            )
        }
        // first throws NoSuchElementException when no format has the crest's format id, for
        // example when appFormats is empty.
        selectedCrest = crestList.first { crest -> crest.format.id == appCrest.customFormat.id }
        Pair(appCrest.customOrnament.id, appCrest.customOrnament.requiresPro)
        Pair(appCrest.customPattern.id, appCrest.customPattern.requiresPro)
        setCrests(crestList)
        formatId.value = appCrest.customFormat.id
        patternId.value = appCrest.customPattern.id
        ornamentId.value = appCrest.customOrnament.id
        // Cleared before refilling so repeated calls do not pile up duplicates; options keep the
        // order background, pattern color 1, pattern color 2, border.
        allOptions.clear()
        allOptions.addAll(
            listOf(
                ColorOption("Fundo", "#" + appCrest.backgroundColor.code, appCrest.backgroundColor.accessibilityDescription),
                ColorOption("Estampa 1", "#" + appCrest.primaryColor.code, appCrest.primaryColor.accessibilityDescription),
                ColorOption("Estampa 2", "#" + appCrest.secondaryColor.code, appCrest.secondaryColor.accessibilityDescription),
                BorderColorOption("#" + appCrest.borderColor.code, appCrest.borderColor.accessibilityDescription)
            )
        )
        // Runs only after allOptions is refilled, so visibility reflects the new options and the
        // saved pattern.
        filterVisibleOptions(appCrest.customPattern.svg)
        changeCount++
    }

    fun setCrests(crestList: List<CrestViewModel>?) {
        crests.value = crestList
    }

    /**
     * Example: an SVG that contains .corEstampa1 but not .corEstampa2 leaves every option except
     * the one named Estampa 2; an SVG with neither class also drops Estampa 1.
     */
    fun filterVisibleOptions(patternSVG: String) {
        val filteredList = allOptions.toMutableList()
        // A plain substring test, so the class name appearing anywhere in the SVG text counts as
        // present.
        if (!patternSVG.contains(".corEstampa1")) {
            filteredList.removeAll { it.name == "Estampa 1" }
        }
        if (!patternSVG.contains(".corEstampa2")) {
            filteredList.removeAll { it.name == "Estampa 2" }
        }
        visibleOptions.value = filteredList
    }

    override fun onComplete() {
        // Posted on every completion, so observers see the message again after each save.
        savedMessage.value = "Escudo salvo!"
    }
}
