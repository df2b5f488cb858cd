/*
 * Loads agreement, state and city data for a form from RemoteRepository and exposes each result
 * through read-only LiveData. Each public loader starts a coroutine in viewModelScope on
 * Dispatchers.IO and raises the shared loading flag. It then awaits one repository call and posts
 * either the payload to its own LiveData or the error to the shared error LiveData. Coroutines
 * started here are cancelled when the ViewModel is cleared.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.City
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.domain.remote.model.State
import com.selvoro.globovendassdk.domain.remote.repositories.RemoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FormViewModel(
    private val remoteRepository: RemoteRepository
) : ViewModel() {

    /**
     * Loading flag shared by all three loaders, so concurrent requests write to the same value.
     */
    private val _loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData.asLiveData()

    /**
     * Errors from every loader land here, so an observer cannot tell which request failed from
     * this LiveData alone.
     */
    private val _errorLiveData: MutableLiveData<ScreenMessage> = MutableLiveData()
    val errorLiveData: LiveData<ScreenMessage> = _errorLiveData.asLiveData()

    private val _statesLiveData: MutableLiveData<List<State>> = MutableLiveData()
    val statesLiveData: LiveData<List<State>> = _statesLiveData.asLiveData()

    private val _citiesLiveData: MutableLiveData<List<City>> = MutableLiveData()
    val citiesLiveData: LiveData<List<City>> = _citiesLiveData.asLiveData()

    private val _agreementLivaData: MutableLiveData<Agreement> = MutableLiveData()
    val agreementLivaData: LiveData<Agreement> = _agreementLivaData.asLiveData()

    /**
     * postValue is required because this coroutine runs on an IO thread, where setValue would
     * throw; the returned Job lets callers cancel or await the request.
     */
    fun getAgreement(productId: String) = viewModelScope.launch(context = Dispatchers.IO) {
        _loadingLiveData.postValue(true)
        when(val agreementResult = remoteRepository.getAgreement(productId)) {
            is Result.Success -> {
                // A null success payload is replaced by Agreement(""), so observers never receive
                // null here.
                _agreementLivaData.postValue(agreementResult.success ?: Agreement(""))
            }
            is Result.Error -> {
                _errorLiveData.postValue(agreementResult.error)
            }
        }
    }

    fun getCities(stateCode: String) = viewModelScope.launch(context = Dispatchers.IO) {
        _loadingLiveData.postValue(true)
        when(val citiesResult = remoteRepository.getCitiesByState(stateCode)) {
            is Result.Success -> {
                // A null success list becomes an empty list, so an observer can clear its city
                // choices without a null check.
                _citiesLiveData.postValue(citiesResult.success ?: listOf())
            }
            is Result.Error -> {
                _errorLiveData.postValue(citiesResult.error)
            }
        }
    }

    fun getStates() = viewModelScope.launch(context = Dispatchers.IO) {
        _loadingLiveData.postValue(true)
        when(val statesResult = remoteRepository.getStates()) {
            is Result.Success -> {
                // Same null-to-empty rule as the city list.
                _statesLiveData.postValue(statesResult.success ?: listOf())
            }
            is Result.Error -> {
                _errorLiveData.postValue(statesResult.error)
            }
        }
    }
}
