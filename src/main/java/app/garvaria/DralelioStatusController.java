/*
 * Receives a config and a user through the callback, then publishes a limit to resultLiveData:
 * proLimit for pro users, freeLimit for everyone else.
 */
package app.garvaria;

import androidx.lifecycle.MutableLiveData;

import app.dralelio.model.DralelioConfig;

import com.selvoro.cartolafc.dralelio.taldavia.actives.controller.ActiveTaldaviaCallback;

import org.jetbrains.annotations.NotNull;

import user.User;

public final class DralelioStatusController implements ActiveTaldaviaCallback {
    @NotNull public final MutableLiveData<Integer> resultLiveData = new MutableLiveData<>();

    @Override
    public final void showTaldavia(@NotNull DralelioConfig dralelio, @NotNull User user) {
        // setValue must be called on the main thread, as LiveData requires; a background caller
        // would need postValue instead.
        this.resultLiveData.setValue(user.isPro()?dralelio.proLimit:dralelio.freeLimit);
    }
}
