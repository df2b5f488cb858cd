/*
 * Turns an advertisement config plus optional match and league ids into an AdvertisementViewModel
 * and publishes it to one of two LiveData slots for observers. hideAd and showAd share the same
 * building logic and differ only in the slot they write: hideAd sets bottomAdvertisement and
 * showAd sets topAdvertisement. Neither method ever posts null, so a call that builds nothing
 * leaves the slot's last value in place.
 */
package advertisement4;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;
import com.selvoro.cartolafc.dralelio.home.valsavio.controller.ValsavioAdController;

import org.jetbrains.annotations.NotNull;

public final class ValsavioAdvertisementPresenter implements ValsavioAdController {
    /**
     * Written only by showAd; it holds no value until the first successful build.
     */
    @NotNull
    public final MutableLiveData<AdvertisementViewModel> topAdvertisement;
    /**
     * Written only by hideAd, whatever that method's name suggests, under the same rules as the
     * top slot.
     */
    @NotNull
    public final MutableLiveData<AdvertisementViewModel> bottomAdvertisement;

    public ValsavioAdvertisementPresenter() {
        super();
        this.topAdvertisement = new MutableLiveData<AdvertisementViewModel>();
        this.bottomAdvertisement = new MutableLiveData<AdvertisementViewModel>();
    }

    @Override
    public void hideAd(@NotNull AdvertisementConfig advertisementConfig, final boolean b, final Integer n, final Integer n2) {
        AdvertisementViewModel build;
        // A true flag drops the config, so the call ends without touching bottomAdvertisement.
        if (b) {
            advertisementConfig = null;
        }
        if (advertisementConfig == null) {
            build = null;
        }
        else if (n != null && n2 != null) {
            // Ids are attached only when both are non-null; passing just one of them builds the
            // view model with neither.
            final AdvertisementViewModel.AdvertisementViewModelBuilder builder = new AdvertisementViewModel.AdvertisementViewModelBuilder();
            builder.config = advertisementConfig;
            builder.setMatchId(n);
            builder.setLeagueId(n2);
            build = builder.build();
        }
        else {
            final AdvertisementViewModel.AdvertisementViewModelBuilder builder = new AdvertisementViewModel.AdvertisementViewModelBuilder();
            builder.config = advertisementConfig;
            build = builder.build();
        }
        if (build != null) {
            // LiveData.setValue must be called on the main thread.
            this.bottomAdvertisement.setValue(build);
        }
    }

    @Override
    public void showAd(@NotNull AdvertisementConfig advertisementConfig, final boolean b, final Integer n, final Integer n2) {
        AdvertisementViewModel build;
        if (b) {
            advertisementConfig = null;
        }
        if (advertisementConfig == null) {
            build = null;
        }
        else if (n != null && n2 != null) {
            final AdvertisementViewModel.AdvertisementViewModelBuilder builder = new AdvertisementViewModel.AdvertisementViewModelBuilder();
            builder.config = advertisementConfig;
            builder.setMatchId(n);
            builder.setLeagueId(n2);
            build = builder.build();
        }
        else {
            final AdvertisementViewModel.AdvertisementViewModelBuilder builder = new AdvertisementViewModel.AdvertisementViewModelBuilder();
            builder.config = advertisementConfig;
            build = builder.build();
        }
        if (build != null) {
            this.topAdvertisement.setValue(build);
        }
    }
}
