/*
 * Turns a saved custom shirt and its list of collars into LiveData state for a shirt-editing
 * screen. showShirt builds one view model per collar, marks the one matching the shirt's collar as
 * selected, records the selected collar and pattern ids, and stores three color options.
 * showPattern swaps the pattern on the existing view models. Both then pass the pattern SVG to
 * filterVisibleOptions, which publishes the options that pattern uses. showPattern and
 * filterVisibleOptions rely on showShirt having run first, since they read the view model list and
 * option list it fills.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.presenter

import androidx.lifecycle.MutableLiveData
import app.color.ColorOption
import app.shirt.CustomShirt
import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar
import com.selvoro.cartolafc.customization.crest.crest.presenter.ColorViewModel
import com.selvoro.cartolafc.customization.crest.crest.presenter.FormatViewModel
import com.selvoro.cartolafc.customization.crest.crest.presenter.PatternViewModel
import com.selvoro.cartolafc.customization.pattern.controller.PatternSelectedListener
import com.selvoro.cartolafc.customization.shirt.shirt.controller.ShirtView
import pattern.CustomPattern

class ShirtPresenterImpl : ShirtView, PatternSelectedListener {

    val viewModels = MutableLiveData<List<ShirtViewModel>>()
    val selectedFormatId = MutableLiveData<Int>()
    val selectedPatternId = MutableLiveData<Int>()
    val errorVisible = MutableLiveData<Boolean>()
    val loadingVisible = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val pickerVisible = MutableLiveData<Boolean>()
    val visibleOptions = MutableLiveData<List<ColorOption>>()
    val patternListVisible = MutableLiveData<Boolean>()
    val dismissed = MutableLiveData<Boolean>()
    /**
     * Starts at -2 and goes up by one on each showShirt or showPattern call, so after one
     * showShirt and two showPattern calls it is 1.
     */
    var revision = -1 + -1

    /**
     * Full option list in the order Fundo, Estampa 1, Estampa 2, kept unfiltered so later pattern
     * changes can filter it again.
     */
    val options = ArrayList<ColorOption>()
    /**
     * Set by showShirt to the entry whose format id equals the shirt's collar id.
     */
    var selectedViewModel: ShirtViewModel? = null

    override fun onComplete() {
        message.value = "Uniforme salvo!"
    }

    override fun clearErrors() {
        pickerVisible.value = false
    }

    override fun showAvailable() {
        dismissed.value = true
    }

    override fun showError() {
        pickerVisible.value = true
    }

    override fun presentLoading() {
        loadingVisible.value = true
    }

    override fun hideLoading() {
        loadingVisible.value = false
    }

    override fun showProItemError() {
        patternListVisible.value = true
    }

    override fun showLoadError() {
        errorVisible.value = true
    }

    override fun showShirt(shirt: CustomShirt, collars: List<Collar>) {
        errorVisible.value = false

        val viewModels = ArrayList<ShirtViewModel>(collars.size)

        // Every entry shares the shirt's pattern, colors and pro flag, so entries differ only in
        // their collar format.
        collars.forEach { collar ->
            val shirtViewModel = ShirtViewModel.ShirtViewModelBuilder().apply {
                pattern = shirt.customPattern.let {
                    PatternViewModel(it.id, it.svg, it.accessibilityDescription)
                }
                this.collar = collar
                backgroundColor = shirt.backgroundColor.let {
                    ColorViewModel(it.id, "#${it.code}", it.accessibilityDescription)
                }
                primaryColor = shirt.primaryColor.let {
                    ColorViewModel(it.id, "#${it.code}", it.accessibilityDescription)
                }
                secondaryColor = shirt.secondaryColor.let {
                    ColorViewModel(it.id, "#${it.code}", it.accessibilityDescription)
                }
                isPro = shirt.isPro
            }
            val shirtViewModelCollar = shirtViewModel.collar
            val isPro = shirtViewModel.isPro
            // Shows the lock only for a non-pro shirt on a pro-only collar: with isPro false and
            // requiresPro true it is true, and with isPro true it is always false.
            val format = FormatViewModel(
                    id = shirtViewModelCollar.id,
                    svg = shirtViewModelCollar.svg,
                    shouldShowProLocker = !isPro && shirtViewModelCollar.requiresPro,
                    contentDescription = shirtViewModelCollar.contentDescription
            )

            viewModels.add(
                    ShirtViewModel(
                            format,
                            shirtViewModel.pattern,
                            shirtViewModel.backgroundColor,
                            shirtViewModel.primaryColor,
                            shirtViewModel.secondaryColor,
                            shirtViewModel.isPro
                    )
            )
        }

        // first throws NoSuchElementException if collars is empty or none has the shirt's collar
        // id.
        selectedViewModel = viewModels.first {
            it.format.id == shirt.collar.id
        }

        shirt.customPattern.id to shirt.customPattern.requiresPro
        this.viewModels.value = viewModels
        this.selectedFormatId.value = shirt.collar.id
        this.selectedPatternId.value = shirt.customPattern.id
        // Must run before filterVisibleOptions, which reads this list. The option names must match
        // the names filterVisibleOptions removes by.
        this.options.clear()
        this.options.addAll(
                listOf(
                    ColorOption(
                            "Fundo",
                            "#${shirt.backgroundColor.code}",
                            shirt.backgroundColor.accessibilityDescription),
                    ColorOption(
                            "Estampa 1",
                            "#${shirt.primaryColor.code}",
                            shirt.primaryColor.accessibilityDescription),
                    ColorOption(
                            "Estampa 2",
                            "#${shirt.secondaryColor.code}",
                            shirt.secondaryColor.accessibilityDescription)
                )
        )
        filterVisibleOptions(shirt.customPattern.svg)
        revision++
    }

    override fun showPattern(pattern: CustomPattern) {
        // apply changes pattern on the same ShirtViewModel instances, so the new list holds the
        // old objects. If showShirt has not run yet, the value stays null.
        this.viewModels.value = this.viewModels.value?.map { shirt ->
            shirt.apply {
                this.pattern = pattern.let {
                    PatternViewModel(it.id, it.svg, it.accessibilityDescription)
                }
            }
        }
        pattern.id to pattern.requiresPro
        this.selectedPatternId.value = pattern.id
        revision++
        filterVisibleOptions(pattern.svg)
    }

    // Hides the print color options whose style classes the pattern SVG does not use
    fun filterVisibleOptions(patternSvg: String) {
        // Works on a copy so removals never shrink the stored full list.
        val options = ArrayList<ColorOption>()
        options.addAll(this.options)
        // An SVG containing ".corEstampa1" but not ".corEstampa2" leaves Fundo and Estampa 1
        // visible. Fundo is never removed.
        if (!patternSvg.contains(".corEstampa1")) {
            options.removeAll {
                it.name == "Estampa 1"
            }
        }
        if (!patternSvg.contains(".corEstampa2")) {
            options.removeAll {
                it.name == "Estampa 2"
            }
        }
        this.visibleOptions.value = options
    }
}
