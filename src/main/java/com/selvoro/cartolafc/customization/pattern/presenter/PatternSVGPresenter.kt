/*
 * Converts a list of patterns into one SVGSelectorViewModel titled "Escolher estampa" and
 * publishes it through LiveData; the Builder needs setMapper before build.
 */
package com.selvoro.cartolafc.customization.pattern.presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.customization.pattern.controller.PatternPresenter
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorViewModel

class PatternSVGPresenter(private val mapper: PatternSVGMapper) : PatternPresenter {

    val patternsObservable = MutableLiveData<SVGSelectorViewModel>()

    override fun present(customPatterns: List<CustomPattern>, isPro: Boolean) {
        val patterns = customPatterns.map { mapper.from(it, isPro) }
        val model = SVGSelectorViewModel(PATTERN_TITLE, null, patterns)

        // postValue hands the value to the main thread, so present may run on any thread. If
        // several calls come before it runs, observers get only the last value.
        patternsObservable.postValue(model)
    }

    class Builder {

        private lateinit var mapper: PatternSVGMapper

        fun setMapper(mapper: PatternSVGMapper): PatternSVGPresenter.Builder {
            this.mapper = mapper

            return this
        }

        fun build(): PatternSVGPresenter {
            return PatternSVGPresenter(mapper)
        }

    }

    companion object {

        private const val PATTERN_TITLE = "Escolher estampa"

    }
}
