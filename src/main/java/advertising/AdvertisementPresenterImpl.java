/*
 * Turns advertisement requests into AdvertisementViewModel values published on one
 * MutableLiveData, which observers read through getObservable. The full show builds a model from
 * the config, fixed vertical margin dimensions and the optional match, league, athlete, position
 * and club details. The two-argument show passes null for every one of those details. hide
 * publishes null.
 */
package advertising;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;
import com.selvoro.cartolafc.minelia.controller.AdvertisementController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdvertisementPresenterImpl implements AdvertisementPresenter, AdvertisementController {

    /**
     * Holds the last built model, or null after hide; getObservable hands out this same instance.
     */
    @NotNull
    public final MutableLiveData<AdvertisementViewModel> observable = new MutableLiveData<>();

    @Override
    public void show(@NotNull AdvertisementConfig config, boolean z, @Nullable Integer num, @Nullable Integer num2, @Nullable Integer num3, @Nullable String str, @Nullable String str2, @Nullable Integer num4, @Nullable String str3) {
        // A true flag returns before the observable is touched, so a model already published stays
        // in place rather than being cleared.
        if (z) {
            return;
        }
        AdvertisementViewModel.AdvertisementViewModelBuilder builder = new AdvertisementViewModel.AdvertisementViewModelBuilder();
        builder.config = config;
        builder.setMarginTopResId(R.dimen.advertisement_margin_vertical);
        builder.setMarginBottomResId(R.dimen.advertisement_margin_vertical);
        // Parameters map by position: num to match, num2 to league, num3 to athlete, str to
        // athlete name, str2 to position, num4 to club id and str3 to club name.
        builder.setMatchId(num);
        builder.setLeagueId(num2);
        builder.setAthleteId(num3);
        builder.setAthleteName(str);
        builder.setPositionName(str2);
        builder.setClubName(str3);
        builder.setClubId(num4);
        // LiveData.setValue must be called on the main thread, so show and hide inherit that
        // requirement.
        this.observable.setValue(builder.build());
    }

    /**
     * The post-round screen's form: a pro user (the boolean) sees no advert.
     */
    @Override
    public void show(@NotNull AdvertisementConfig config, boolean z) {
        show(config, z, null, null, null, null, null, null, null);
    }

    @Override
    @NotNull
    public MutableLiveData getObservable() {
        return this.observable;
    }

    @Override
    public void hide() {
        this.observable.setValue(null);
    }
}
