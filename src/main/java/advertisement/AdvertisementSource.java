/*
 * Contract for an advertisement source: callers push a config and a visibility flag through
 * updateAdvertisement, and watch the resulting view model through the returned live data.
 */
package advertisement;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;

import org.jetbrains.annotations.NotNull;

public interface AdvertisementSource {
    void updateAdvertisement(AdvertisementConfig config, boolean isAdVisible);

    @NotNull
    MutableLiveData<AdvertisementViewModel> getAdvertisementState();

    int DEFAULT_STATE = 0;
}
