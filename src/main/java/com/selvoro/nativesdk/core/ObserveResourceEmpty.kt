/*
 * A no-op observer callback that accepts any value and ignores it.
 */
package com.selvoro.nativesdk.core

object ObserveResourceEmpty : (Any?) -> Unit  {
    override fun invoke(nothing: Any?)  {
    }
}
