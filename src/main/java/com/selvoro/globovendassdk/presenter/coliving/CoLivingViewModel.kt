/*
 * Asks the remote repository for the co-living check and turns the answer into one CoLivingState
 * on a LiveData the screen observes. An active waiting room outranks the flow string, which
 * otherwise picks NewFlow, OldFlow or Finish, and a failed request posts its message. Background
 * work reports with postValue. The two setters write the value directly, so they must run on the
 * main thread.
 */
package com.selvoro.globovendassdk.presenter.coliving

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.globovendassdk.data.remote.datasource.NotificationEmailDataSource
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.Coliving
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import com.selvoro.globovendassdk.domain.remote.repositories.RemoteRepository
import com.selvoro.globovendassdk.presenter.viewmodel.asLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CoLivingViewModel(
    private val remoteRepository: RemoteRepository,
    private val notificationEmailDataSource: NotificationEmailDataSource
) : ViewModel() {
    /**
     * Only this class writes states; observers see the read-only view below, and a newly attached
     * observer receives the latest state again.
     */
    private val _coLivingStateLiveData = MutableLiveData<CoLivingState>()

    val coLivingStateLiveData: LiveData<CoLivingState> = _coLivingStateLiveData.asLiveData()

    private fun processColivingSuccess(coliving: Coliving) {
        // Both conditions must hold: activate true with delay 0 falls through to the flow check.
        // The return keeps a second state from being posted.
        if(coliving.waitingRoom.activate && coliving.waitingRoom.delay > 0){
            _coLivingStateLiveData.postValue(CoLivingState.WaitRoom(coliving.waitingRoom.delay, coliving.flow ))
            return
        }

        when {
            // Compared with the enum's string values, so any other flow, including an empty one,
            // ends in Finish.
            coliving.flow == ColivingEnum.NEW_ORG.value -> {
                _coLivingStateLiveData.postValue(CoLivingState.NewFlow)
            }
            coliving.flow == ColivingEnum.NOT_MIGRATED.value -> {
                _coLivingStateLiveData.postValue(CoLivingState.OldFlow)
            }
            else -> {
                _coLivingStateLiveData.postValue(CoLivingState.Finish)
            }
        }
    }

    /**
     * The result arrives only through coLivingStateLiveData, posted to the main thread from the
     * dispatcher's; the returned Job lets callers wait for or cancel the request.
     */
    fun executeColiving(dispatcher: CoroutineDispatcher = Dispatchers.Default): Job {
        return viewModelScope.launch(dispatcher) {
            val result = remoteRepository.getColiving()
            when(result) {
                is Result.Success -> {
                    // Success and Error are the only branches here, so each completed request
                    // posts exactly one state.
                    processColivingSuccess(result.success)
                }
                is Result.Error -> {
                    _coLivingStateLiveData.postValue(CoLivingState.Message(result.error))
                }
            }
        }
    }

    /**
     * The co-living screen's alert asks the sales API to e-mail the user when the product can be
     * bought again: SendEmail once it is asked, Finish when the request fails.
     */
    fun sendEmailMarketing(productSku: String) = viewModelScope.launch(Dispatchers.Default) {
        when (notificationEmailDataSource.sendEmail(productSku)) {
            is Result.Success -> _coLivingStateLiveData.postValue(CoLivingState.SendEmail)
            is Result.Error -> _coLivingStateLiveData.postValue(CoLivingState.Finish)
        }
    }

    fun setNewFlow(){
        // Unlike postValue, setValue notifies observers at once, so the screen can switch flows
        // without waiting for the next main-thread pass.
        _coLivingStateLiveData.value = CoLivingState.NewFlow
    }

    fun setOldFlow(){
        _coLivingStateLiveData.value = CoLivingState.OldFlow
    }
}
