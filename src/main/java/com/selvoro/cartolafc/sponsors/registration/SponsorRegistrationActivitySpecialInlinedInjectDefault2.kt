package com.selvoro.cartolafc.sponsors.registration

import android.content.ComponentCallbacks
import navigation.Navigator
import org.koin.android.ext.android.inject

/** Lazily resolves the [Navigator] from Koin. */
internal fun ComponentCallbacks.injectNavigator(): Lazy<Navigator> = inject()
