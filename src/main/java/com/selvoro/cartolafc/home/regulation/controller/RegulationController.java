/*
 * Contract for regulation actions, each launched as a coroutine and returned as a Job that the
 * caller can join or cancel. The nested holder carries the Auth provider and the alert listener.
 */
package com.selvoro.cartolafc.home.regulation.controller;

import com.selvoro.cartolafc.auth.Auth;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

import regulation.alert.RegulationAlertListener;

public interface RegulationController {

    @NotNull
    Job fetchRegulation();

    @NotNull
    Job acceptRegulation();

    @NotNull
    Job rejectRegulation();

    @NotNull
    Job checkRegulationStatus();

    @NotNull
    Job dismissRegulation();

    public static final class RegulationDependencies {

        public Auth authProvider;

        public RegulationAlertListener regulationCallbacks;
    }

}
