package com.selvoro.cartolafc.home

import android.content.ComponentCallbacks
import tree.a_2
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

/**
 * Lazy AppNavigator lookup. The qualifier and parameters may be null and are passed to Koin as
 * given.
 */
class HomeActivitySpecialInjectedDefault1(
  private val callbacks: ComponentCallbacks,
  private val qualifier: a_2?,
  private val parameters: (() -> ParametersHolder)?,
) : Function0<Any> {
  // Resolves the navigator from the root Koin scope.
  override fun invoke(): Any =
    callbacks.getKoin().scopeRegistry.rootScope.get<AppNavigator>(AppNavigator::class, qualifier, parameters)
}
