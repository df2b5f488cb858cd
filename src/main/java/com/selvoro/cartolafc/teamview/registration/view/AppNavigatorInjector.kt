/*
 * Given a component, optional qualifier and parameters, returns a function that resolves
 * AppNavigator from that component's Koin container each time it is invoked.
 */
package com.selvoro.cartolafc.teamview.registration.view

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

val AppNavigatorInjector: (ComponentCallbacks, Qualifier?, ParametersDefinition?) -> () -> AppNavigator =
    { thisInject, qualifier, parameters ->
        { thisInject.getKoin().get<AppNavigator>(qualifier, parameters) }
    }
