/*
 * ViewModel for the dralelio settings screen, holding a repository, an ErrorPresenter and a
 * VisibilityController in public final fields. Its single action, exclude, starts an IO coroutine
 * in the ViewModel's scope that passes this model and the identifier to
 * DralelioSettingsControllerExcludeKt.exclude. The caller gets a Deferred Boolean back, and that
 * coroutine is cancelled when the ViewModel is cleared.
 */
package com.selvoro.cartolafc.dralelio.dralelio.settings.controller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.error2.ErrorPresenter;
import ui.progress.VisibilityController;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository;
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepositoryImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class DralelioSettingsViewModel extends ViewModel {
    @NotNull
    public final TaldaviaRepository repository;
    @NotNull
    public final ErrorPresenter userStore;
    @NotNull
    public final VisibilityController preferences;

    /**
     * Takes the concrete repository but keeps it only as the TaldaviaRepository interface.
     */
    public DralelioSettingsViewModel(@NotNull TaldaviaRepositoryImpl repository, @NotNull ErrorPresenter userStore,
            @NotNull VisibilityController preferences) {
        this.repository = repository;
        this.userStore = userStore;
        this.preferences = preferences;
    }

    @NotNull
    public final Deferred<Boolean> exclude(int identifier) {
        // CoroutineStart.DEFAULT schedules the work immediately, so the exclusion runs even if the
        // Deferred is never awaited.
        return BuildersKt.async(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> DralelioSettingsControllerExcludeKt.exclude(this, identifier, continuation));
    }

    /**
     * Plain holder with three mutable public fields that mirror the Auth type and two of the
     * dependencies above, all null until something assigns them.
     */
    public static final class AuthHolder {
        public Auth auth;
        public ErrorPresenter userStore;
        public VisibilityController preferences;
    }

}
