/*
 * Builds FormViewModel instances for ViewModelProvider, taking the repository from the shared
 * Dependencies object.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dependency.Dependencies

internal class FormViewModelFactory(private val dependency: Dependencies) : ViewModelProvider.Factory {

    /**
     * Unchecked cast: it always returns a FormViewModel, so callers must request exactly that
     * class.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>): T = FormViewModel(
        remoteRepository = dependency.remoteRepository,
    ) as T

    /**
     * Extras are ignored, so both creation paths build the same instance.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass)
}
