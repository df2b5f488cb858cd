/*
 * Declares how an advertisement slot is driven. show takes a config, a boolean flag and seven
 * optional numbers and strings, and hide is its counterpart. Callers watch the LiveData from
 * getObservable for the changes those calls produce.
 */
package advertising;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdvertisementPresenter {
    int DEFAULT_STATE = 0;

    @NotNull
    MutableLiveData getObservable();

    void hide();

    void show(@NotNull AdvertisementConfig advertisementConfig, boolean z, @Nullable Integer num, @Nullable Integer num2, @Nullable Integer num3, @Nullable String str, @Nullable String str2, @Nullable Integer num4, @Nullable String str3);
}
