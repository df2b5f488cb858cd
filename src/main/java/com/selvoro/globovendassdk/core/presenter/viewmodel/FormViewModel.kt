/*
 * Backs an address-and-agreement form by loading states, the cities of a chosen state and a
 * product's agreement through three use cases. Each loader runs on the IO dispatcher inside
 * viewModelScope and posts its data, or the error's screen message, to a private MutableLiveData.
 * The UI reads these through read-only LiveData views. All three loaders share one loading flag,
 * which each sets true at its start and false at its end.
 */
package com.selvoro.globovendassdk.core.presenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvoro.globovendassdk.core.domain.agreement.GetAgreementByProductUseCase
import com.selvoro.globovendassdk.core.domain.city.City
import com.selvoro.globovendassdk.core.domain.city.GetCitiesByStateUseCase
import com.selvoro.globovendassdk.core.domain.state.GetStatesUseCase
import com.selvoro.globovendassdk.core.domain.state.State
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FormViewModel(
    private val getStatesUseCase: GetStatesUseCase,
    private val getCitiesByStateUseCase: GetCitiesByStateUseCase,
    private val getAgreementByProductUseCase: GetAgreementByProductUseCase
) : ViewModel() {

    /**
     * This one flag serves every loader, so when two requests overlap, the first to finish posts
     * false while the other is still running.
     */
    private val _loadingLiveData = MutableLiveData<Boolean>()
    private val _errorLiveData = MutableLiveData<ScreenMessage>()
    private val _statesLiveData = MutableLiveData<List<State>>()
    private val _citiesLiveData = MutableLiveData<List<City>>()
    private val _agreementLivaData = MutableLiveData<Agreement>()

    /**
     * Exposed as read-only LiveData so only this view model can post values.
     */
    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData
    val errorLiveData: LiveData<ScreenMessage>
        get() = _errorLiveData
    val statesLiveData: LiveData<List<State>>
        get() = _statesLiveData
    val citiesLiveData: LiveData<List<City>>
        get() = _citiesLiveData
    val agreementLivaData: LiveData<Agreement>
        get() = _agreementLivaData

    /**
     * postValue is used because this runs off the main thread; the returned Job lets a caller
     * cancel the load.
     */
    fun getAgreement(productId: String) = viewModelScope.launch(Dispatchers.IO) {
        _loadingLiveData.postValue(true)
        getAgreementByProductUseCase(productId).also {
            if (it is DataResponse.Success) {
                // A success with a null body becomes an Agreement with an empty string. Any
                // response that is neither Success nor Error posts nothing but the loading flags.
                _agreementLivaData.postValue(it.success ?: Agreement(""))
            } else if (it is DataResponse.Error) {
                _errorLiveData.postValue(it.error)
            }
        }
        // This runs after either branch, so the loading flag is cleared even when an error was
        // posted.
        _loadingLiveData.postValue(false)
    }

    /**
     * The state code is passed to the use case unchanged, and a null success posts an empty city
     * list.
     */
    fun getCities(stateCode: String) = viewModelScope.launch(Dispatchers.IO) {
        _loadingLiveData.postValue(true)
        getCitiesByStateUseCase(stateCode).also {
            if (it is DataResponse.Success) {
                _citiesLiveData.postValue(it.success ?: listOf())
            } else if (it is DataResponse.Error) {
                _errorLiveData.postValue(it.error)
            }
        }
        _loadingLiveData.postValue(false)
    }

    /**
     * States are loaded the same way, with a null success becoming an empty list.
     */
    fun getStates() = viewModelScope.launch(Dispatchers.IO) {
        _loadingLiveData.postValue(true)
        getStatesUseCase().also {
            if (it is DataResponse.Success) {
                _statesLiveData.postValue(it.success ?: listOf())
            } else if (it is DataResponse.Error) {
                _errorLiveData.postValue(it.error)
            }
        }
        _loadingLiveData.postValue(false)
    }
}
