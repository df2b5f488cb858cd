/*
 * Publishes athlete detail state through two LiveData fields: present pushes the athlete's
 * nickname, and setState builds a FavoriteViewModel from the current favorites list and the
 * favorite limits. Observers read the same instances returned by getObservable and getObservable2,
 * so values set later reach existing observers. Both setters use LiveData.setValue, which must be
 * called on the main thread.
 */
package app.athlete.detail;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.melvivo.controller.FavoriteController;
import com.selvoro.cartolafc.favorite.addandremove.view.AddAndRemoveState;
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MelviVoPresenter implements FavoriteController {
    @NotNull
    public final MutableLiveData<String> nickName;
    @NotNull
    public final MutableLiveData<FavoriteViewModel> addRemoveState;

    public MelviVoPresenter() {
        nickName = new MutableLiveData<>();
        addRemoveState = new MutableLiveData<>();
    }

    @Override
    public final void present(@NotNull Athlete athlete) {
        // Replaces any earlier nickname; observers get only the latest value.
        nickName.setValue(athlete.getNickName());
    }

    @NotNull
    @Override
    public final MutableLiveData<String> getObservable() {
        return nickName;
    }

    @NotNull
    @Override
    public final MutableLiveData<FavoriteViewModel> getObservable2() {
        return addRemoveState;
    }

    @Override
    public final void setState(@NotNull List<Integer> favorites, int athleteId, boolean isPro, int minFreeFavorites, int minProFavorites) {
        // The first argument is whether the athlete is already a favorite. A favorite always
        // yields Reset; otherwise the size is compared with the limit for the user's tier.
        // Example: favorites [3, 7], athleteId 9, isPro false, minFreeFavorites 5 gives size 2 <
        // 5, so Dismissed; with minFreeFavorites 2 the test 2 < 2 fails and OnLimitFree(2) is
        // chosen. With favorites containing 7 and athleteId 7, the state is Reset whatever isPro
        // is.
        addRemoveState.setValue(new FavoriteViewModel(
                        favorites.contains(athleteId),
                        favorites.contains(athleteId) ?
                                AddAndRemoveState.Reset.INSTANCE :
                                isPro ?
                                        favorites.size() < minProFavorites ?
                                                AddAndRemoveState.Dismissed.INSTANCE :
                                                new AddAndRemoveState.OnLimitPro(minProFavorites) :
                                        favorites.size() < minFreeFavorites ?
                                                AddAndRemoveState.Dismissed.INSTANCE :
                                                new AddAndRemoveState.OnLimitFree(minFreeFavorites)
                )
        );
    }
}
