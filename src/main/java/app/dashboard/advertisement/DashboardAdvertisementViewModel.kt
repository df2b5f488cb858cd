/*
 * Implements AdvertisementListener by turning each advertisement callback into an
 * AdvertisementViewModel published on one LiveData, or null when nothing should be shown.
 */
package app.dashboard.advertisement

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.dashboard.controller.AdvertisementListener

class DashboardAdvertisementViewModel : AdvertisementListener {

    val advertisement = MutableLiveData<AdvertisementViewModel>()

    // The advertisement is only shown when isPro is explicitly false
    override fun onAdvertisement(config: AdvertisementConfig?, isPro: Boolean?) {
        // A null isPro also hides the ad, and a null config clears any value published earlier.
        advertisement.value = config?.takeUnless { isPro != false }?.let {
            AdvertisementViewModel.Builder().apply {
                this.config = it
            }.build()
        }
    }
}
