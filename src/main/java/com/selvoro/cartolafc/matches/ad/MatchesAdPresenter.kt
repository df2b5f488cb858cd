/*
 * Requests a banner ad by posting the banner size to a LiveData that observers watch.
 */
package com.selvoro.cartolafc.matches.ad

import androidx.lifecycle.MutableLiveData

import com.selvoro.cartolafc.advertisement.showad.AdPresenter
import com.selvoro.domain.AdvertisementSizeEntity

class MatchesAdPresenter : AdPresenter {

    val adObservable: MutableLiveData<AdvertisementSizeEntity> = MutableLiveData()

    override fun presentAd() {
        // postValue lets presentAd be called from any thread, and observers get the value on the
        // main thread.
        adObservable.postValue(AdvertisementSizeEntity.BANNER)
    }

    companion object Factory {
        fun make(): MatchesAdPresenter = MatchesAdPresenter()
    }
}
