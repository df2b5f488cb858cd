/*
 * Backs a head-to-head challenge details screen. It loads the challenge details through a
 * save/load delegate, finds the pending invite for that challenge, and fetches an ad only for
 * teams that are not pro. Results reach the screen through the public LiveData fields.
 * errorPresenter must be assigned before getHeadToHeadWithInviteEntity runs, because that method
 * calls it whenever the invitation response carries an exception.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.challenge.ChallengeInvite
import app.error2.ErrorPresenter
import app.team.HeadToHeadDetails
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.invite.challenge.repository.ChallengeInviteRepository
import com.selvoro.cartolafc.invite.challenge.repository.ChallengeInviteRepositoryImpl
import com.selvoro.cartolafc.repository.team.TeamRepository
import com.selvoro.core.asyncInScope
import java.io.IOException

class HeadToHeadDetailsWithInviteViewModel(
    repository: HeadToHeadRepository,
    val teamRepository: TeamRepository,
    challengeInviteRepository: ChallengeInviteRepositoryImpl,
    advertisementRepository: AdvertisementRepositoryImpl
) : BaseViewModel() {
    private val challengeInviteRepository: ChallengeInviteRepository = challengeInviteRepository
    private val advertisementRepository: AdvertisementRepository = advertisementRepository
    private val saveLoadDelegate =
        HeadToHeadSaveLoadDelegate(repository)
    /**
     * Built on the same repository as saveLoadDelegate and exposed so callers can use it directly.
     */
    val inviteDelegate: HeadToHeadInviteDelegate =
        HeadToHeadInviteDelegate(repository)

    lateinit var errorPresenter: ErrorPresenter
    val advertisementLiveData = MutableLiveData<AdvertisementViewModel>()
    val inviteEntityLiveData = MutableLiveData<ChallengeInvite?>()

    /**
     * For pro teams, and when no ad config is returned, nothing is posted, so
     * advertisementLiveData keeps whatever value it already held.
     */
    private suspend fun getAdvertisement(isPro: Boolean) {
        if (isPro) {
            return
        }

        advertisementRepository.getAdConfig("publicidade_desafio_dynamic")?.let { adConfig ->
            val advertisementViewModel = AdvertisementViewModel.Builder().apply { config = adConfig }.build()
            advertisementLiveData.value = advertisementViewModel
        }
    }

    suspend fun getHeadToHead(
        id: Int,
        hasInternetConnection: Boolean
    ): LiveData<HeadToHeadDetails?> =
        saveLoadDelegate.getDetailsById(id, hasInternetConnection)

    suspend fun getHeadToHeadWithInviteEntity(id: Int) {
        try {
            val invitationResponse = challengeInviteRepository.getPendingInvitations()
            // A cache error is only reported here; the response data is still searched for the
            // invite below.
            invitationResponse.exception?.let { errorPresenter.presentInvalidCacheError(it) }
            // Only an unambiguous match is published; none or several yield null
            inviteEntityLiveData.value = invitationResponse.data.singleOrNull { it.challengeId == id }
        } catch (e: IOException) {
            // A network failure clears the invite, so observers see null rather than an invite
            // from an earlier call.
            inviteEntityLiveData.value = null
        }
    }

    suspend fun presentAdvertisement() {
        // observeOnce reads the logged team a single time; a null first component means no ad is
        // requested.
        teamRepository.getLoggedTeam().observeOnce { response ->
            response.component1()?.let { asyncInScope { getAdvertisement(it.data.isPro) } }
        }
    }
}
