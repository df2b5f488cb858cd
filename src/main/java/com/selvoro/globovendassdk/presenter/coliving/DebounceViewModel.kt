package com.selvoro.globovendassdk.presenter.coliving

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.globovendassdk.domain.remote.repositories.ParamsConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts a sync of the params config repository on the Default dispatcher. The work runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared, and the returned Job lets
 * callers wait for it.
 */
internal class DebounceViewModel(val repository: ParamsConfigRepository) : ViewModel() {
    fun syncFeatureToggle(): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            repository.sync()
        }
    }
}
