package app.garvaria;

import androidx.lifecycle.E_2;

import app.dralelio.model.DralelioConfig;

import com.selvoro.cartolafc.dralelio.taldavia.actives.controller.ActiveTaldaviaCallback;

import org.jetbrains.annotations.NotNull;

import user.User;

public final class DralelioStatusController implements ActiveTaldaviaCallback {
    @NotNull public final E_2<Integer> resultLiveData = new E_2<>();

    /**
     * Picks proLimit for pro users and freeLimit otherwise, and hands it to resultLiveData.
     */
    @Override
    public final void showTaldavia(@NotNull DralelioConfig dralelio, @NotNull User user) {
        this.resultLiveData.i(user.isPro?dralelio.proLimit:dralelio.freeLimit);
    }
}
