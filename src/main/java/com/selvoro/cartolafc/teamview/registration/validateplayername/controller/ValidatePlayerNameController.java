/*
 * Validates a player name off the main thread and returns the outcome as a Deferred<Boolean>.
 * validate starts runValidate with this controller, so the coroutine can reach the validator,
 * view, visibility tracker and form-state repository through the public fields. Dependencies
 * groups the last three of these.
 */
package com.selvoro.cartolafc.teamview.registration.validateplayername.controller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.registration.InitialStateRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import ui.progress.VisibilityController;

import validation.PlayerNameValidator;
import validation.PlayerNameValidatorImpl;

import org.jetbrains.annotations.NotNull;

public final class ValidatePlayerNameController extends ViewModel {
    @NotNull
    public final PlayerNameValidator playerNameRepository;
    @NotNull
    public final PlayerNameView view;
    @NotNull
    public final VisibilityController tracker;
    @NotNull
    public final InitialStateRepository stateRepository;

    public ValidatePlayerNameController(@NotNull PlayerNameValidatorImpl playerNameRepository, @NotNull PlayerNameView view, @NotNull VisibilityController tracker, @NotNull InitialStateRepository stateRepository) {
        super();
        this.playerNameRepository = playerNameRepository;
        this.view = view;
        this.tracker = tracker;
        this.stateRepository = stateRepository;
    }

    /**
     * Uses async in viewModelScope on Dispatchers.IO with DEFAULT start, so the work is scheduled
     * at once and is cancelled when the ViewModel is cleared. Callers get the Boolean by awaiting,
     * and a failure inside runValidate also surfaces there. Each call starts an independent job
     * and does not cancel an earlier one.
     */
    @NotNull
    public final Deferred<Boolean> validate(@NotNull String playerName) {
        return BuildersKt.async(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ValidatePlayerNameCoroutinesKt.runValidate(this, playerName, continuation));
    }

    public static final class Dependencies {
        public PlayerNameView view;
        public VisibilityController tracker;
        public InitialStateRepository stateRepository;
    }
}
