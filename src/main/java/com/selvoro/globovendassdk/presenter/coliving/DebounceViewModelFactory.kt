/*
 * Gives ViewModelProvider a DebounceViewModel backed by the params config repository from
 * Dependencies. The class asked for is not checked, and the extras overload simply calls the plain
 * one.
 */
package com.selvoro.globovendassdk.presenter.coliving

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dependency.Dependencies

internal class DebounceViewModelFactory(private val dependency: Dependencies) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DebounceViewModel(
            dependency.paramsConfigRepository
        ) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}
