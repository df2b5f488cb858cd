/*
 * Single-method interface for a no-argument callback, which a lambda can implement.
 */
package com.selvoro.cartolafc.coreview

fun interface Action {
  fun invoke()
}
