package app.home;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.home.controller.HomeLoadingCallback;

import org.jetbrains.annotations.NotNull;

public final class HomeVisibilityPresenter
        implements HomeLoadingCallback {

    @NotNull
    public final MutableLiveData<Boolean> visibilityLiveData = new MutableLiveData<>();

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // The loading flag is forwarded unchanged as the visibility value, so true means loading.
        visibilityLiveData.setValue(isLoading);
    }
}
