/*
 * Adapts advertisement callbacks into two LiveData slots that a view can observe. Update events
 * fill bottomAdvertisement and selection events fill topAdvertisement. Each callback wraps the
 * config in a view model from AdvertisementViewModelBuilder, or publishes null when hideBanner is
 * set so that observers clear the slot.
 */
package app.league.advertisement;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;
import com.selvoro.cartolafc.roundrobinleague.league.detail.controller.AdvertisementListener;

import org.jetbrains.annotations.NotNull;

public final class LeagueAdvertisementHolder implements AdvertisementListener {
    @NotNull
    public final MutableLiveData<AdvertisementViewModel> topAdvertisement = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<AdvertisementViewModel> bottomAdvertisement = new MutableLiveData<>();

    @Override
    public final void onAdvertisementUpdated(@NotNull AdvertisementConfig config, boolean hideBanner) {
        MutableLiveData<AdvertisementViewModel> target = this.bottomAdvertisement;
        // A hidden banner publishes no advertisement
        config = hideBanner ? null : config;
        AdvertisementViewModel viewModel = null;
        // config arrives non-null, so only hideBanner makes this branch skip and leaves a null
        // view model.
        if (config != null) {
            AdvertisementViewModel.AdvertisementViewModelBuilder builder = new AdvertisementViewModel.AdvertisementViewModelBuilder();
            builder.config = config;
            viewModel = builder.build();
        }
        // LiveData.setValue must run on the main thread and notifies active observers; each call
        // replaces the previous value.
        target.setValue(viewModel);
    }

    @Override
    public final void onAdvertisementSelected(@NotNull AdvertisementConfig config, boolean hideBanner) {
        MutableLiveData<AdvertisementViewModel> target = this.topAdvertisement;
        // A hidden banner publishes no advertisement
        config = hideBanner ? null : config;
        AdvertisementViewModel viewModel = null;
        if (config != null) {
            AdvertisementViewModel.AdvertisementViewModelBuilder builder = new AdvertisementViewModel.AdvertisementViewModelBuilder();
            builder.config = config;
            viewModel = builder.build();
        }
        // The top slot follows the same main-thread rule as the bottom slot.
        target.setValue(viewModel);
    }
}
