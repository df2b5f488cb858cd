// Stand-in for Koin 3's org.koin.core.component names (Koin 3 is not what the app runs on): they
// hand on to the Koin 2.1.6 that the app starts.
package org.koin.core.component

import org.koin.core.qualifier.Qualifier

typealias KoinComponent = org.koin.core.KoinComponent

inline fun <reified T : Any> KoinComponent.inject(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED
): Lazy<T> = lazy(mode) { getKoin().get<T>(qualifier) }

inline fun <reified T : Any> KoinComponent.get(qualifier: Qualifier? = null): T = getKoin().get(qualifier)
