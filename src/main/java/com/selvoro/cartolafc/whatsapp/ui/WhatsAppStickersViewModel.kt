/*
 * Merges three live inputs into one sticker-availability value: whether the free pack is
 * installed, whether the pro pack is installed, and whether the logged team is pro.
 * getStickersAvailabilityInformation registers all three as sources of the shared mediator, and
 * `state` maps each value that mediator emits into the carousel options. `state` stays silent
 * until that method has run.
 */
package com.selvoro.cartolafc.whatsapp.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.WhatsAppStickersRepository
import com.selvoro.cartolafc.repository.team.TeamRepository
import com.selvoro.cartolafc.whatsapp.StickerPackOptions
import com.selvoro.cartolafc.whatsapp.StickersAvailabilityEntity

class WhatsAppStickersViewModel(
    private val whatsAppStickersRepository: WhatsAppStickersRepository,
    private val teamRepository: TeamRepository,
) : BaseViewModel() {

    var stickersAvailabilityLiveData =
        MediatorLiveData<StickersAvailabilityEntity>()

    /**
     * The carousels' options from each availability: the pro pack is unlocked for pro users, and a
     * pack's button is off once that pack is installed.
     */
    val state: LiveData<StickerPackOptions> = stickersAvailabilityLiveData.map {
        StickerPackOptions(it.isPro, it.isFreePackInstalled, it.isProPackInstalled)
    }

    suspend fun getStickersAvailabilityInformation(
        freeIdentifier: String,
        proIdentifier: String
    ): MediatorLiveData<StickersAvailabilityEntity> {
        return execute {
            stickersAvailabilityLiveData.apply {

                // Each flag starts null and is overwritten by its own source, and all three
                // callbacks read all three flags. So build sees which inputs are still unknown,
                // e.g. (isPro=null, free=true, pro=null) after only the free-pack check reports.
                var isFreePackInstalled: Boolean? = null
                var isProPackInstalled: Boolean? = null
                var isPro: Boolean? = null

                addSource(
                    whatsAppStickersRepository.isInstalled(freeIdentifier)
                ) { isInstalled ->
                    isFreePackInstalled = isInstalled
                    // Every callback rebuilds from the current three flags, and only a non-null
                    // result is posted. The emitted value therefore always reflects the latest
                    // report of each source.
                    StickersAvailabilityEntity.build(
                        isPro, isFreePackInstalled, isProPackInstalled
                    )?.also {
                        // postValue hands the value to the main thread asynchronously, so reports
                        // arriving in quick succession may yield only the last built value.
                        postValue(it)
                    }
                }

                addSource(
                    whatsAppStickersRepository.isInstalled(proIdentifier)
                ) { isInstalled ->
                    isProPackInstalled = isInstalled
                    StickersAvailabilityEntity.build(
                        isPro, isFreePackInstalled, isProPackInstalled
                    )?.also {
                        postValue(it)
                    }
                }

                addSource(
                    teamRepository.getLoggedTeam()
                ) { result ->
                    // A missing team or failed lookup counts as not pro
                    isPro = result?.component1()?.data?.isPro ?: false
                    StickersAvailabilityEntity.build(
                        isPro, isFreePackInstalled, isProPackInstalled
                    )?.also {
                        postValue(it)
                    }
                }
            }
        }
    }

    /**
     * Checks a single pack through the repository alone, without the team lookup or the shared
     * mediator.
     */
    suspend fun getStickerPackInstallationInfo(identifier: String): LiveData<Boolean> {
        return execute {
            whatsAppStickersRepository.isInstalled(identifier)
        }
    }

}
