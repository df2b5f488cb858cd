/*
 * A single suspending Boolean query, so callers must invoke it from a coroutine.
 */
package com.selvoro.cartolafc.customization

interface ProVerifier {
    suspend fun isPro(): Boolean
}
