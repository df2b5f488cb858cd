/*
 * Given a component, optional qualifier and parameters, returns a function that looks up
 * TeamRegistrationRouter in that component's Koin container on each invocation, not once.
 */
package com.selvoro.cartolafc.teamview.registration.view

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import team.registration.navigation.TeamRegistrationRouter

val TeamRegistrationRouterInjector: (ComponentCallbacks, Qualifier?, ParametersDefinition?) -> () -> TeamRegistrationRouter =
    { thisInject, qualifier, parameters ->
        { thisInject.getKoin().get<TeamRegistrationRouter>(qualifier, parameters) }
    }
