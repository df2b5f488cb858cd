/*
 * Serves the registration screen by exposing read-only LiveData views over private MutableLiveData
 * holders. Each public action launches a coroutine in viewModelScope on the IO dispatcher, posts
 * true to the loading stream, and calls a use case. The user-data fetch calls two use cases in
 * sequence. The DataResponse result then picks a branch: a success value goes to that action's own
 * stream, and any error posts the same default in-app message to one shared error stream.
 * Observers of that error stream alone therefore cannot tell which request failed.
 */
package com.selvoro.globovendassdk.presenter.scene.registration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.City
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.Form
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.State
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.usecases.AgreementUseCase
import com.selvoro.globovendassdk.domain.usecases.AuthenticateUserUseCase
import com.selvoro.globovendassdk.domain.usecases.CheckEmailUseCase
import com.selvoro.globovendassdk.domain.usecases.CityUseCase
import com.selvoro.globovendassdk.domain.usecases.FormsUseCase
import com.selvoro.globovendassdk.domain.usecases.StateUseCase
import com.selvoro.globovendassdk.domain.usecases.UpdateUserUseCase
import com.selvoro.globovendassdk.domain.usecases.UserDataUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All eight use cases come in through the constructor and the class builds none itself, so whoever
 * creates the view model must supply every one of them.
 */
internal class RegistrationViewModel(
    private val stateUseCase: StateUseCase,
    private val cityUseCase: CityUseCase,
    private val userDataUseCase: UserDataUseCase,
    private val agreementUseCase: AgreementUseCase,
    private val formsUseCase: FormsUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val authenticateUserUseCase: AuthenticateUserUseCase,
    private val emailCheckUseCase: CheckEmailUseCase
) : ViewModel() {

    /**
     * Each private MutableLiveData is exposed through a getter typed as LiveData, so only this
     * class can publish values while the UI can only observe.
     */
    private val _loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loadingLiveData: LiveData<Boolean> get() = _loadingLiveData

    /**
     * Shared by every action below. Each error branch posts ScreenMessage.defaultInAppMessage(),
     * with no detail from the DataResponse.Error carried over.
     */
    private val _errorLiveData: MutableLiveData<ScreenMessage> = MutableLiveData()
    val errorLiveData: LiveData<ScreenMessage> get() = _errorLiveData

    private val _stateListLiveData: MutableLiveData<List<State>> = MutableLiveData()
    val stateListLiveData: LiveData<List<State>> get() = _stateListLiveData

    private val _cityListLiveData: MutableLiveData<List<City>> = MutableLiveData()
    val cityListLiveData: LiveData<List<City>> get() = _cityListLiveData

    private val _userLiveData: MutableLiveData<User> = MutableLiveData()
    val userLiveData: LiveData<User> get() = _userLiveData

    private val _agreementLivaData: MutableLiveData<Agreement> = MutableLiveData()
    val agreementLivaData: LiveData<Agreement> get() = _agreementLivaData

    private val _formsState: MutableLiveData<List<Form>> = MutableLiveData()
    val formsState: LiveData<List<Form>> get() = _formsState

    /**
     * The Unit value carries no data. An emission alone signals that the user update finished with
     * a success response.
     */
    private val _uiUpdateUserState: MutableLiveData<Unit> = MutableLiveData()
    val uiUpdateUserState: LiveData<Unit> get() = _uiUpdateUserState

    private val _emailIsExistsState: MutableLiveData<Boolean> = MutableLiveData()
    val emailIsExistsState: LiveData<Boolean> get() = _emailIsExistsState

    /**
     * Every action uses postValue rather than setValue because the coroutine runs on
     * Dispatchers.IO, off the main thread. postValue hands the value to the main thread, and if
     * several posts arrive before it runs, observers see only the last one.
     */
    fun checkEmailExists(email: String) = viewModelScope.launch(Dispatchers.IO) {
        _loadingLiveData.postValue(true)
        when (val emailIsExists = emailCheckUseCase.checkIsExists(email)) {
            is DataResponse.Success -> {
                // Forwards the use case's boolean unchanged, so the screen reads the exists-or-not
                // answer directly from this stream.
                _emailIsExistsState.postValue(emailIsExists.success)
            }
            is DataResponse.Error -> {
                _errorLiveData.postValue(ScreenMessage.defaultInAppMessage())
            }
        }
    }

    fun getAgreement(skuProductId: String) = viewModelScope.launch(Dispatchers.IO) {
        _loadingLiveData.postValue(true)
        when (val agreement = agreementUseCase.getAgreement(skuProductId)) {
            is DataResponse.Success -> {
                _agreementLivaData.postValue(agreement.success)
            }
            is DataResponse.Error -> {
                _errorLiveData.postValue(ScreenMessage.defaultInAppMessage())
            }
        }
    }

    fun getCityListByState(stateId: String) = viewModelScope.launch(Dispatchers.IO) {
        _loadingLiveData.postValue(true)
        when (val result = cityUseCase.getCity(stateId)) {
            is DataResponse.Success -> {
                // A null success list is replaced by an empty list, so this stream never receives
                // null from a successful call. For example, a state with no cities yields an empty
                // list rather than null.
                _cityListLiveData.postValue(result.success ?: listOf())
            }
            is DataResponse.Error -> {
                _errorLiveData.postValue(ScreenMessage.defaultInAppMessage())
            }
        }
    }

    fun getForm(skuProductId: String) = viewModelScope.launch(Dispatchers.IO) {
        _loadingLiveData.postValue(true)
        when (val forms = formsUseCase.getForms(skuProductId)) {
            is DataResponse.Success -> {
                // Only the forms list inside the success payload is published; the rest of that
                // wrapper is not kept.
                _formsState.postValue(forms.success.forms)
            }
            is DataResponse.Error -> {
                _errorLiveData.postValue(ScreenMessage.defaultInAppMessage())
            }
        }
    }

    fun getStateList(countryId: String) = viewModelScope.launch(Dispatchers.IO) {
        _loadingLiveData.postValue(true)
        when (val result = stateUseCase.getState(countryId)) {
            is DataResponse.Success -> {
                // As with cities, a null state list becomes an empty list before posting.
                _stateListLiveData.postValue(result.success ?: listOf())
            }
            is DataResponse.Error -> {
                _errorLiveData.postValue(ScreenMessage.defaultInAppMessage())
            }
        }
    }

    fun getUserDataFromLoggedUser() = viewModelScope.launch(Dispatchers.IO) {
        _loadingLiveData.postValue(true)
        // Falls back to an empty id when no user is authenticated
        val obdeRix = authenticateUserUseCase.execute()?.obdeRix ?: ""
        // Because of the empty-id fallback above, the lookup runs even with no authenticated user,
        // and its DataResponse alone decides between the user stream and the error stream.
        when (val userData = userDataUseCase.get(obdeRix)) {
            is DataResponse.Success -> {
                _userLiveData.postValue(userData.success)
            }
            is DataResponse.Error -> {
                _errorLiveData.postValue(ScreenMessage.defaultInAppMessage())
            }
        }
    }

    /**
     * The three optional arguments default to null and are turned into empty strings before the
     * request is built, so callers may omit any of them.
     */
    fun updateUser(
        user: User,
        productId: String,
        countryGeo: String? = null,
        originId: String? = null,
        draftCartId: String? = null
    ) = viewModelScope.launch(Dispatchers.IO) {
        _loadingLiveData.postValue(true)

        // The source identity is always sent as "mobile"; a missing country, origin or cart goes
        // as an empty string.
        val preCheckoutRequest = updateUserUseCase.createPreCheckoutRequest(
            user = user,
            productId = productId,
            countryGeo = countryGeo.orEmpty(),
            originId = originId.orEmpty(),
            draftCartId = draftCartId.orEmpty(),
            sourceIdentity = "mobile"
        )

        // The success payload is not read. Only which branch matches decides whether the
        // completion signal or the default error is posted.
        when (updateUserUseCase.updateUser(preCheckoutRequest)) {
            is DataResponse.Success -> {
                _uiUpdateUserState.postValue(Unit)
            }
            is DataResponse.Error -> {
                _errorLiveData.postValue(ScreenMessage.defaultInAppMessage())
            }
        }
    }
}
