/*
 * Holds two LiveData streams for the lineup screen: a text message set by reset() and an AdState
 * chosen by applyFilters().
 */
package lineup3

import androidx.lifecycle.MutableLiveData

import app.ads.state.AdState

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig
import com.selvoro.cartolafc.lineupview.controller.LineupViewContract

class LineupViewModel : LineupViewContract {
    override fun reset() {
        // Posts only a fixed notice string and leaves lineupState untouched.
        message.setValue("Posi\u00e7\u00f5es preenchidas com atletas prov\u00e1veis")
    }

    private val message = MutableLiveData<String>()
    private val lineupState = MutableLiveData<AdState>()

    override fun getMessages(): MutableLiveData<String> = message

    override fun getState(): MutableLiveData<AdState> = lineupState

    override fun applyFilters(
        pro: Boolean?,
        advertisementConfig: AdvertisementConfig?,
        interstitialConfig: InterstitialConfig?,
        slotsCount: Int?,
        maxSlots: Int
    ) {
        // Because pro is tested first, null or true gives Empty whatever the slots. With maxSlots
        // 5 and pro false, slotsCount null or 3 gives Ready, and 5 or more gives Content, which
        // holds null if advertisementConfig is null.
        lineupState.setValue(
            if (pro != false) {
                AdState.Empty
            } else if (slotsCount == null || slotsCount < maxSlots) {
                AdState.Ready(interstitialConfig, maxSlots)
            } else {
                AdState.Content(advertisementConfig?.let {
                    AdvertisementViewModel.AdvertisementViewModelBuilder().apply { config = it }.build()
                })
            }
        )
    }
}
