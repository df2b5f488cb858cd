/*
 * Shows an ad through an AdPresenter only after ProUserRepository reports that the user is not
 * pro. AdController is a ViewModel, so its job runs in viewModelScope and is cancelled when the
 * ViewModel is cleared. Builder gets it from the fragment's ViewModel store.
 */
package com.selvoro.cartolafc.advertisement.showad

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope

import com.selvoro.cartolafc.team.team.pro.ProUserRepository

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AdController(private val repo: ProUserRepository, private val presenter: AdPresenter) : ViewModel() {

    /**
     * This runs on Dispatchers.IO, so presentAd is called off the main thread. A null isPro result
     * shows nothing.
     */
    fun showAdIfNotPro(): Job = viewModelScope.launch(Dispatchers.IO) {
        val pro = repo.isPro()
        pro?.let {
            if (!it) presenter.presentAd()
        }
    }

    class Builder {

        private var fragmentRef: WeakReference<Fragment?> = WeakReference(null)
        private lateinit var presenter: AdPresenter

        fun setPresenter(presenter: AdPresenter): Builder {
            this.presenter = presenter
            return this
        }

        fun setFragment(fragment: Fragment?): Builder {
            fragmentRef = WeakReference(fragment)
            return this
        }

        /**
         * Call setFragment with a live fragment first, or the !! throws. The factory, and so the
         * presenter, is used only when the fragment has no stored AdController yet; otherwise the
         * existing instance with its earlier presenter comes back.
         */
        fun build(): AdController {
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AdController(ProUserRepository.Factory.make(), presenter) as T
                }
            }

            val fragment = fragmentRef.get()!!
            return ViewModelProviders.of(fragment, factory).get(AdController::class.java)
        }
    }
}
