/*
 * Exposes loading as an observable flag: showLoading publishes true and hideLoading publishes
 * false, so observers see each change in call order.
 */
package app.loading;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class LoadingControllerImpl implements LoadingController {

    @NotNull
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    @Override
    public final void showLoading() {
        this.loading.setValue(true);
    }

    @Override
    public final void hideLoading() {
        this.loading.setValue(false);
    }

}
