// Stand-in for Koin 1.x's KoinComponent (no registry serves Koin 1): hands on to Koin 2.1.6's.
package org.koin.standalone

interface KoinComponent : org.koin.core.KoinComponent

fun KoinComponent.setProperty(key: String, value: String) = getKoin().setProperty(key, value)

/**
 * Koin 1's inject: the definition of T, looked up on first use.
 */
inline fun <reified T : Any> KoinComponent.inject(): Lazy<T> = lazy { getKoin().get<T>() }
