/*
 * Builds the ornament selector's screen state from domain ornaments and publishes it through
 * LiveData for observers.
 */
package com.selvoro.cartolafc.customization.ornament.presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.customization.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.ornament.controller.OrnamentPresenter
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorViewModel

class OrnamentSVGPresenter: OrnamentPresenter {
    private val ornamentObservable = MutableLiveData<SVGSelectorViewModel>()

    val ornamentsObservable: MutableLiveData<SVGSelectorViewModel>
        get() = ornamentObservable

    companion object {
        private const val ORNAMENT_TITLE = "Escolher adorno"

        fun make() = OrnamentSVGPresenter()
    }

    /**
     * Maps each ornament with the user's pro flag, then wraps the list with the fixed title and a
     * null second argument.
     */
    override fun present(customOrnaments: List<CustomOrnament>, isPro: Boolean) {
        val viewModel = customOrnaments
            .map { OrnamentSVGMapper.from(it, isPro)  }
            .let { SVGSelectorViewModel(ORNAMENT_TITLE, null, it) }

       // postValue hands the value to the main thread, so several rapid calls may deliver only the
       // latest one.
       ornamentObservable.postValue(viewModel)
    }

}
