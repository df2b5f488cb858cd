/*
 * Provides a lazy Koin injection of AppNavigator for any ComponentCallbacks receiver, such as an
 * activity.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import android.content.ComponentCallbacks
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject

internal fun <T : ComponentCallbacks> T.injectAppNavigator(): Lazy<AppNavigator> =
    inject()
