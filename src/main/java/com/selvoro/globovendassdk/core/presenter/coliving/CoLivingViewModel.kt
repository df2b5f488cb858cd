/*
 * Holds the screen state for a product's sales flow in one LiveData that every public action
 * writes to via postValue from a background dispatcher. coLiving turns the coliving lookup into a
 * Tapume, WaitRoom or NewFlow state, and sendEmailMarketing reports the email result as SendEmail
 * or Error. execute stores the user and a new session and then posts Initial. updateCountDownText
 * only formats milliseconds and touches no state.
 */
package com.selvoro.globovendassdk.core.presenter.coliving

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.globovendassdk.core.domain.coliving.Coliving
import com.selvoro.globovendassdk.core.domain.coliving.ColivingUseCase
import com.selvoro.globovendassdk.core.domain.email.SendNotificationEmailUseCase
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.Session
import com.selvoro.globovendassdk.domain.usecases.AuthenticateUserUseCase
import com.selvoro.globovendassdk.domain.usecases.SalesFlowTrackingIdUseCase
import com.selvoro.globovendassdk.domain.usecases.SessionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CoLivingViewModel(
    private val colivingUseCase: ColivingUseCase,
    private val sendNotificationEmailUseCase: SendNotificationEmailUseCase,
    private val authenticateUserUseCase: AuthenticateUserUseCase,
    private val sessionUseCase: SessionUseCase,
    private val salesFlowTrackingIdUseCase: SalesFlowTrackingIdUseCase
) : ViewModel() {

    /**
     * Mutable backing field, exposed read-only below; postValue is used because every writer runs
     * off the main thread.
     */
    private val _coLivingStateLiveData = MutableLiveData<CoLivingState>()

    val coLivingStateLiveData: LiveData<CoLivingState>
        get() = _coLivingStateLiveData

    /**
     * Tapume is checked first, so it wins even when the waiting room is active.
     */
    private fun onColivingSuccess(coliving: Coliving) {
        if (coliving.colivingAlternative == "TAPUME_ACTIVE") {
            _coLivingStateLiveData.postValue(CoLivingState.Tapume(coliving.email))
        } else if (coliving.waitingRoom?.activate ?: false && coliving.waitingRoom?.delay ?: 0L > 0L) {
            _coLivingStateLiveData.postValue(CoLivingState.WaitRoom(coliving.waitingRoom?.delay ?: 0L))
        } else {
            _coLivingStateLiveData.postValue(CoLivingState.NewFlow)
        }
    }

    fun coLiving(productSku: String) = viewModelScope.launch(Dispatchers.Default) {
        val response = colivingUseCase(productSku)
        if (response is DataResponse.Success) {
            onColivingSuccess(response.success)
        } else if (response is DataResponse.Error) {
            _coLivingStateLiveData.postValue(CoLivingState.NewFlow)
        }
    }

    fun sendEmailMarketing(productSku: String) = viewModelScope.launch(Dispatchers.Default) {
        val response = sendNotificationEmailUseCase(productSku)
        if (response is DataResponse.Success) {
            _coLivingStateLiveData.postValue(CoLivingState.SendEmail)
        } else if (response is DataResponse.Error) {
            _coLivingStateLiveData.postValue(CoLivingState.Error(response.error))
        }
    }

    /**
     * For example, 125000 ms gives 125 s, so 5 seconds and 2 minutes, which returns "02:05", while
     * 45000 returns just "45". Minutes never roll into hours, so 3600000 returns "60:00".
     */
    fun updateCountDownText(timeLeftInMillis: Long): String {
        val seconds = (timeLeftInMillis.toInt() / 1000) % 60
        val minutes = (timeLeftInMillis.toInt() / 1000) / 60

        return if (minutes != 0) {
            "${String.format("%02d", minutes)}:${String.format("%02d", seconds)}"
        } else {
            String.format("%02d", seconds)
        }
    }

    fun execute(
        originId: String,
        countryGeoLocation: String,
        authenticatedUser: AuthenticatedUser,
        productSku: String,
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
    ) = viewModelScope.launch(coroutineDispatcher) {
        // The user is set first and the tracking id is created next, because the session built
        // below needs that id. Initial is posted only after the session is stored.
        authenticateUserUseCase.set(authenticatedUser)
        // A null obdeRix is passed as an empty string.
        val salesFlowTrackingId = salesFlowTrackingIdUseCase.createSalesFlowTrackingId(provider = "GOOGLE", obdeRix = authenticatedUser.obdeRix ?: "")
        sessionUseCase.set(Session(
            origin = originId,
            geoLocation = countryGeoLocation,
            email = null,
            platform = "mobile",
            freeTrial = null,
            productSku = productSku,
            salesFlowTrackingId = salesFlowTrackingId,
            userPlatform = 20,
            promoCode = null
        ))
        _coLivingStateLiveData.postValue(CoLivingState.Initial)
    }

}
