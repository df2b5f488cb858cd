/*
 * A suspend no-op that ignores its argument, usable as saveCallResult.
 */
package com.selvoro.nativesdk.core.base

object NetworkBoundResourceNoop : suspend (Any?) -> Unit  {
    override suspend fun invoke(nothing: Any?)  {
    }
}
