package com.selvoro.cartolafc.sponsors.registration

import android.content.ComponentCallbacks
import com.selvoro.core.AppInfoProvider
import org.koin.android.ext.android.inject

/** Lazily resolves the [AppInfoProvider] from Koin. */
internal fun ComponentCallbacks.injectAppInfoProvider(): Lazy<AppInfoProvider> = inject()
