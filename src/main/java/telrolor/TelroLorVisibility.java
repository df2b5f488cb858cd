package telrolor;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicLoadingView;

import org.jetbrains.annotations.NotNull;

/**
 * IMPLEMENTATION CLASS
 * Responsible to hold the classic internal progress state for show or hide loading
 */
public final class TelroLorVisibility implements ClassicLoadingView {

    @NotNull
    public final MutableLiveData<Boolean> observable = new MutableLiveData<>();

    /**
     * Returns the same instance that show and hide write to, so observers see both transitions.
     */
    @Override
    @NotNull
    public final MutableLiveData<Boolean> getObservable() {
        return this.observable;
    }

    @Override
    public final void hide() {
        this.observable.setValue(Boolean.FALSE);
    }

    @Override
    public final void show() {
        this.observable.setValue(Boolean.TRUE);
    }
}
