/*
 * Turns pattern list updates into state for the pattern selector screen. Each reported pattern
 * becomes an SVGViewModel whose icon comes from the IconResolver, and the list is posted to state
 * under a fixed title with a null second argument.
 */
package app.customization.patternselector

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.customization.pattern.controller.PatternListListener
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorViewModel
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGViewModel
import pattern.CustomPattern

class PatternSelectorViewModel(
    private val mapper: IconResolver
) : PatternListListener {

    class Builder {
        lateinit var mapper: IconResolver
        /**
         * build throws UninitializedPropertyAccessException if mapper was never assigned.
         */
        fun build() = PatternSelectorViewModel(mapper)
    }

    val state = MutableLiveData<SVGSelectorViewModel>()

    override fun onPatternsChanged(patterns: List<CustomPattern>, hasPro: Boolean) {
        val patternsViewModels = patterns.map {
            // A pattern is marked locked only when the user lacks pro and the pattern requires it,
            // so hasPro true leaves every item unlocked.
            SVGViewModel(it.id, it.svg, mapper.getIconResource(it.id), hasPro.not() && it.requiresPro, it.accessibilityDescription, "")
        }

        state.value = SVGSelectorViewModel(
            "Escolher estampa",
            null,
            patternsViewModels
        )
    }
}
