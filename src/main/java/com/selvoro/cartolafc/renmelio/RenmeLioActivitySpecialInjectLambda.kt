/*
 * Resolves AppNavigator from Koin on demand. Each invoke reaches the container through the given
 * ComponentCallbacks and fetches the definition matching the optional qualifier and parameters.
 */
package com.selvoro.cartolafc.renmelio

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class RenmeLioActivitySpecialInjectLambda(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?,
) : Function0<AppNavigator> {

  override fun invoke(): AppNavigator = callbacks.getKoin().get<AppNavigator>(qualifier, parameters)
}
