/*
 * Receives advertisement requests through three callback interfaces and publishes a view model for
 * observers through a MutableLiveData. A request builds a model from the config only when the user
 * is not pro; otherwise nothing is posted and the LiveData keeps its previous value. Because it
 * uses setValue, calls must come on the main thread.
 */
package dralelio;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;
import com.selvoro.cartolafc.dralelio.taldavia.actives.controller.ActiveAdvertisementCallback;
import com.selvoro.cartolafc.dralelio.taldavia.explore.controller.ExploreAdvertisementCallback;
import com.selvoro.cartolafc.dralelio.taldavia.finished.controller.FinishedAdvertisementCallback;

import org.jetbrains.annotations.NotNull;

public final class DralelioAdvertisementController implements ActiveAdvertisementCallback, ExploreAdvertisementCallback, FinishedAdvertisementCallback {
    @NotNull
    public final MutableLiveData<AdvertisementViewModel> advertisementLiveData = new MutableLiveData<>();

    @Override
    public final void showAdvertisement(@NotNull final AdvertisementConfig config, final boolean isPro) {
        // Pro users drop the config here, so no model is built and nothing is posted.
        AdvertisementConfig advertConfig = isPro ? null : config;
        AdvertisementViewModel model = null;
        if (advertConfig != null) {
            AdvertisementViewModel.AdvertisementViewModelBuilder builder = new AdvertisementViewModel.AdvertisementViewModelBuilder();
            builder.config = advertConfig;
            model = builder.build();
        }
        if (model != null) {
            // setValue notifies active observers synchronously and requires the main thread.
            advertisementLiveData.setValue(model);
        }
    }
}
