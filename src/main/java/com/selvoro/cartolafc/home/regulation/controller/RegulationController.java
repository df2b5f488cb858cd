package com.selvoro.cartolafc.home.regulation.controller;

import com.selvoro.cartolafc.auth.Auth;

import kotlinx.coroutines.K0_2;

import org.jetbrains.annotations.NotNull;

import regulation.alert.RegulationAlertListener;

public interface RegulationController {

    @NotNull
    K0_2 fetchRegulation();

    @NotNull
    K0_2 acceptRegulation();

    @NotNull
    K0_2 rejectRegulation();

    @NotNull
    K0_2 checkRegulationStatus();

    @NotNull
    K0_2 dismissRegulation();

    /**
     * Both fields are public and no constructor sets them, so they stay null until a caller
     * assigns them.
     */
    public static final class RegulationDependencies {

        public Auth authProvider;

        public RegulationAlertListener regulationCallbacks;
    }

}
