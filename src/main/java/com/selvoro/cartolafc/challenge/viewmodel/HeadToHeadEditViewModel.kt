/*
 * View model for editing a head-to-head challenge. It merges the logged team and the challenge
 * details into one MarketEntry stream, and forwards leave, load and delete calls to a shared
 * save-load delegate. It also posts an advertisement config for users who are not pro. The
 * advertisementRepository must be assigned before presentAdvertisement runs for a non-pro user.
 */
package com.selvoro.cartolafc.challenge.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.market.MarketEntry
import app.team.HeadToHeadDetails
import app.team.TeamInfoEntity
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.team.TeamRepository
import com.selvoro.core.asyncInScope
import com.selvoro.core.lazyCoroutine

class HeadToHeadEditViewModel(
    private val challengeId: Int,
    private val headToHeadRepository: HeadToHeadRepository,
    private val teamRepository: TeamRepository
) : BaseViewModel() {
    val saveLoadDelegate = HeadToHeadSaveLoadDelegate(headToHeadRepository)
    val advertisementLiveData = MutableLiveData<AdvertisementViewModel>()
    lateinit var advertisementRepository: AdvertisementRepository

    // Emits only once both the logged team and the challenge details are available
    val visibilityMode by lazyCoroutine {
        // Each source stores its latest value in a captured variable and then rebuilds the entry
        // from both. A later emission from either source re-emits with the other source's last
        // known value.
        MediatorLiveData<MarketEntry>().apply {
            var headToHeadDetailsEntity: HeadToHeadDetails? = null
            var teamInfoEntity: TeamInfoEntity? = null

            addSource(headToHeadRepository.getDetailsByIdLv(challengeId, false)) {
                // A null emission clears the stored details, so neither source emits until details
                // arrive again, while the last emitted entry stays in place.
                headToHeadDetailsEntity = it?.component1()
                // These shadowing local copies let the captured mutable variables be smart-cast to
                // non-null.
                val teamInfoEntity = teamInfoEntity
                val headToHeadDetailsEntity = headToHeadDetailsEntity
                if (teamInfoEntity != null && headToHeadDetailsEntity != null) {
                    value = MarketEntry(teamInfoEntity, headToHeadDetailsEntity)
                }
            }

            addSource(teamRepository.getLoggedTeam()) {
                // The team is read from the data of the first component.
                teamInfoEntity = it?.component1()?.data
                val teamInfoEntity = teamInfoEntity
                val headToHeadDetailsEntity = headToHeadDetailsEntity
                if (teamInfoEntity != null && headToHeadDetailsEntity != null) {
                    value = MarketEntry(teamInfoEntity, headToHeadDetailsEntity)
                }
            }
        }
    }

    /**
     * These delegate calls use the challengeId argument they are given, not the constructor's
     * challengeId.
     */
    suspend fun leaveChallenge(challengeId: Int) = saveLoadDelegate.leave(challengeId)
    suspend fun loadHeadToHeadDetails(challengeId: Int, shouldRefresh: Boolean) =
        saveLoadDelegate.getDetailsById(challengeId, shouldRefresh)

    suspend fun deleteChallengeRemotely(challengeId: Int) = saveLoadDelegate.deleteRemotely(challengeId)

    fun presentAdvertisement(isPro: Boolean) {
        asyncInScope {
            // Pro users return here before the lateinit repository is read, so for them it can
            // stay unset.
            if (isPro) return@asyncInScope
            // A null config leaves advertisementLiveData unchanged.
            advertisementRepository.getAdConfig("publicidade_desafio_dynamic")?.let {
                advertisementLiveData.value = AdvertisementViewModel.AdvertisementViewModelBuilder()
                    .apply { config = it }
                    .build()
            }
        }
    }
}
