package advertisement

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig

/**
 * Holds the sticky advertisement of a screen: a sticky config becomes the observed view model,
 * except for pro users, who see no ads.
 */
class StickyAdPresenterImpl : AdvertisementSource {

    private val advertisementState = MutableLiveData<AdvertisementViewModel>()

    override fun getAdvertisementState(): MutableLiveData<AdvertisementViewModel> = advertisementState

    override fun updateAdvertisement(config: AdvertisementConfig?, isPro: Boolean) {
        if (!isPro && config?.isSticky == true) {
            advertisementState.postValue(AdvertisementViewModel.Builder().apply {
                this.config = config
            }.build())
        }
    }
}
