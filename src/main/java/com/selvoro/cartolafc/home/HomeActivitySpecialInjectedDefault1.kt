/*
 * Deferred provider that looks up an AppNavigator through Koin from the given ComponentCallbacks
 * on each call. It passes the optional qualifier and parameters unchanged and returns the
 * navigator as Any to fit Function0.
 */
package com.selvoro.cartolafc.home

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class HomeActivitySpecialInjectedDefault1(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?,
) : Function0<Any> {
  // Resolves the navigator from the root Koin scope.
  override fun invoke(): Any =
    callbacks.getKoin().get<AppNavigator>(AppNavigator::class, qualifier, parameters)
}
