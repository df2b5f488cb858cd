package advertisement

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig

/**
 * Holds the sticky advertisement of a screen: a config is published only while the ad is to be
 * shown, as the other sticky-ad presenters do.
 */
class StickyAdPresenterImpl : AdvertisementSource {

    private val advertisementState = MutableLiveData<AdvertisementViewModel>()

    override fun updateAdvertisement(config: AdvertisementConfig?, isAdVisible: Boolean) {
        if (isAdVisible && config != null) {
            advertisementState.value = AdvertisementViewModel.AdvertisementViewModelBuilder().apply {
                this.config = config
            }.build()
        }
    }

    override fun getAdvertisementState(): MutableLiveData<AdvertisementViewModel> = advertisementState
}
