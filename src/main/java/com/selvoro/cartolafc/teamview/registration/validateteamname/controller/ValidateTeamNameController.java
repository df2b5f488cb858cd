/*
 * Validates a team name and abbreviation off the main thread and returns a Deferred<Boolean>.
 * validate hands this controller to runValidate, which reaches the name registrar, view,
 * visibility tracker and form-state repository through the public fields. Dependencies groups auth
 * with the last three of these.
 */
package com.selvoro.cartolafc.teamview.registration.validateteamname.controller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.registration.InitialStateRepository;
import app.teamname.TeamNameRegistrar;
import app.teamname.TeamNameValidator;

import com.selvoro.cartolafc.auth.Auth;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import ui.progress.VisibilityController;

import org.jetbrains.annotations.NotNull;

public final class ValidateTeamNameController extends ViewModel {
    @NotNull
    public final TeamNameRegistrar teamNameRepository;
    @NotNull
    public final TeamNameView view;
    @NotNull
    public final VisibilityController tracker;
    @NotNull
    public final InitialStateRepository stateRepository;

    /**
     * The argument is typed TeamNameValidator but the field is a TeamNameRegistrar, so the
     * validator type must be assignable to the registrar type.
     */
    public ValidateTeamNameController(@NotNull TeamNameValidator teamNameRepository, @NotNull TeamNameView view, @NotNull VisibilityController tracker, @NotNull InitialStateRepository stateRepository) {
        super();
        this.teamNameRepository = teamNameRepository;
        this.view = view;
        this.tracker = tracker;
        this.stateRepository = stateRepository;
    }

    @NotNull
    public final Deferred<Boolean> validate(String teamName, @NotNull String teamAbbreviation) {
        return BuildersKt.async(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ValidateTeamNameCoroutinesKt.runValidate(this, teamName, teamAbbreviation, continuation));
    }

    public static final class Dependencies {
        public Auth auth;
        public TeamNameView view;
        public VisibilityController tracker;
        public InitialStateRepository stateRepository;
    }
}
