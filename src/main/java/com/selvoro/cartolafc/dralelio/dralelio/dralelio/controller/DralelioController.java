/*
 * ViewModel that drives the dralelio screen by starting one coroutine per user action and
 * returning its Deferred to the caller. Each action forwards this controller, plus any argument,
 * to a matching function in DralelioControllerCoroutinesKt, which does the work by reading the
 * controller's public final fields. The coroutines run in the ViewModel's own scope, so they are
 * cancelled when the ViewModel is cleared, and awaiting a cancelled Deferred throws
 * CancellationException. The nested KoinHolder exposes the same kinds of dependencies, plus Auth,
 * as fields of a Koin component.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio.controller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.championship.source.ChampionshipRepository;
import app.championship.source.ChampionshipRepositoryAdapter;
import app.error2.ErrorPresenter;
import app.error3.ErrorReporter;
import app.valsavio.repository.TornezoUserRegistrar;
import app.valsavio.repository.TornezoUserService;
import chatstate.ChatStateListener;
import ui.progress.VisibilityController;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepository;
import com.selvoro.cartolafc.dralelio.dralelio.repository.TaldaviaRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public final class DralelioController extends ViewModel {
    @NotNull
    public final TaldaviaRepository repository;
    @NotNull
    public final TornezoUserService remote;
    /**
     * Holds a ChampionshipRepository in spite of its name; the coroutine helpers reach it through
     * this public field.
     */
    @NotNull
    public final ChampionshipRepository settingsStore;
    @NotNull
    public final DralelioDataCallback dataCallback;
    @NotNull
    public final DralelioUpdateCallback resultCallback;
    /**
     * This field and the next three keep their names as they stand while holding an
     * ErrorPresenter, a VisibilityController, an ErrorReporter and a ChatStateListener.
     */
    @NotNull
    public final ErrorPresenter userStore;
    @NotNull
    public final VisibilityController preferences;
    @NotNull
    public final ErrorReporter analytics;
    @NotNull
    public final ChatStateListener navigator;

    /**
     * Concrete implementations are accepted but held only as TaldaviaRepository,
     * TornezoUserService and ChampionshipRepository.
     */
    public DralelioController(@NotNull TaldaviaRepositoryImpl repository, @NotNull TornezoUserRegistrar remote,
            @NotNull ChampionshipRepositoryAdapter settingsStore, @NotNull DralelioDataCallback dataCallback,
            @NotNull DralelioUpdateCallback resultCallback, @NotNull ErrorPresenter userStore,
            @NotNull VisibilityController preferences, @NotNull ErrorReporter analytics,
            @NotNull ChatStateListener navigator) {
        this.repository = repository;
        this.remote = remote;
        this.settingsStore = settingsStore;
        this.dataCallback = dataCallback;
        this.resultCallback = resultCallback;
        this.userStore = userStore;
        this.preferences = preferences;
        this.analytics = analytics;
        this.navigator = navigator;
    }

    /**
     * The filter string is forwarded unchanged to runFetchItems. Unlike the other three actions,
     * this one is launched through ViewModelScopeKt.asyncInScope, so its dispatcher and start mode
     * are set by that helper rather than here.
     */
    @NotNull
    public final Deferred<Unit> fetchItems(@NotNull String filter) {
        return ViewModelScopeKt.asyncInScope(this, (scope, continuation) -> DralelioControllerCoroutinesKt.runFetchItems(this, filter, continuation));
    }

    @NotNull
    public final Deferred<Boolean> fetchUser() {
        // Runs on the IO dispatcher with DEFAULT start, so the work is scheduled at once without
        // waiting for await; the Boolean comes from runFetchUser.
        return BuildersKt.async(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> DralelioControllerCoroutinesKt.runFetchUser(this, continuation));
    }

    @NotNull
    public final Deferred<Boolean> leave(int identifier) {
        // Launched the same way as fetchUser, with the identifier passed straight through to
        // runLeave.
        return BuildersKt.async(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> DralelioControllerCoroutinesKt.runLeave(this, identifier, continuation));
    }

    @NotNull
    public final Deferred<Boolean> participate(int identifier) {
        // Same IO launch as leave, but it calls runParticipate, so the two differ only in which
        // helper receives the identifier.
        return BuildersKt.async(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> DralelioControllerCoroutinesKt.runParticipate(this, identifier, continuation));
    }

    /**
     * Koin component whose mutable public fields are never set in this class; any values must come
     * from outside it.
     */
    public static final class KoinHolder implements KoinComponent {
        public Auth auth;
        public ErrorPresenter userStore;
        public VisibilityController preferences;
        public DralelioDataCallback dataCallback;
        public DralelioUpdateCallback resultCallback;
        public ErrorReporter analytics;
        public ChatStateListener navigator;

        @Override
        @NotNull
        public final Koin getKoin() {
            // Delegates to KoinComponent's default implementation, which returns the globally
            // started Koin instance instead of one held here.
            return KoinComponent.DefaultImpls.getKoin(this);
        }
    }

}
