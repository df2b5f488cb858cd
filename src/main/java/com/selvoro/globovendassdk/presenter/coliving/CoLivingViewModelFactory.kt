/*
 * Builds a CoLivingViewModel for any class requested, taking the repository from Dependencies and
 * the e-mail data source from Koin's container.
 */
package com.selvoro.globovendassdk.presenter.coliving

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.selvoro.globovendassdk.infrastructure.KoinInstance
import dependency.Dependencies

internal class CoLivingViewModelFactory(private val dependency: Dependencies) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so the cast only holds when CoLivingViewModel itself was
        // requested.
        return CoLivingViewModel(
            dependency.remoteRepository,
            KoinInstance.koin().get()
        ) as T
    }

    /**
     * Extras are ignored.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}
