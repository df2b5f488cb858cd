/*
 * ViewModel that keeps two validators, two views and a LoadingController as final fields and
 * starts one piece of work per validateFields call, bound to this ViewModel's viewModelScope. Each
 * call passes the controller itself and the five registration inputs into a new body object, so
 * the body reaches the validators and views only through the fields set in the constructor.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.controller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.loading.LoadingController;
import app.roundrobin.registration.RoundRobinLeagueNameValidator;
import registration.RoundRobinLeagueNameValidatorImpl;
import app.roundrobin.validation.CharsetDescriptionValidator;
import validation.CharsetDescriptionValidatorImpl;

import com.selvoro.cartolafc.auth.Auth;

import kotlinx.coroutines.P_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.g_2;

import org.jetbrains.annotations.NotNull;

public final class ValidateRoundRobinLeagueFieldsController extends ViewModel {
    public static final class Dependencies {
        public Auth auth;
        public ValidateFieldsView view;
        public FieldErrorView errorView;
        public LoadingController eventTracker;
    }

    @NotNull
    public final RoundRobinLeagueNameValidator validator;

    @NotNull
    public final ValidateFieldsView view;

    @NotNull
    public final CharsetDescriptionValidator leagueRepository;

    @NotNull
    public final FieldErrorView errorView;

    @NotNull
    public final LoadingController eventTracker;

    /**
     * The parameters must be the concrete validator implementations, but the fields hold them as
     * their interface types. All five arguments are annotated non-null.
     */
    public ValidateRoundRobinLeagueFieldsController(
            @NotNull RoundRobinLeagueNameValidatorImpl validator,
            @NotNull ValidateFieldsView view,
            @NotNull CharsetDescriptionValidatorImpl leagueRepository,
            @NotNull FieldErrorView errorView,
            @NotNull LoadingController eventTracker
    ) {
        this.validator = validator;
        this.view = view;
        this.leagueRepository = leagueRepository;
        this.errorView = errorView;
        this.eventTracker = eventTracker;
    }

    @NotNull
    public final P_2 validateFields(
            String name,
            String description,
            String teamId,
            boolean raffled,
            boolean teamSold
    ) {
        // Each call builds a fresh body that captures this controller and all five inputs, so
        // separate calls never share input values. The scope comes from ViewModelKt, and the
        // handle from g_2.a is returned unchanged.
        return g_2.a(ViewModelKt.getViewModelScope(this), Y_2.c, new ValidateRoundRobinLeagueFieldsController$validateFields$1(this, name, description, teamId, raffled, teamSold,null), 2);
    }
}
