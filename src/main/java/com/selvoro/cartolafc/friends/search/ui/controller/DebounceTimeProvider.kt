/*
 * Supplies the delay, in milliseconds, before a typed search runs.
 */
package com.selvoro.cartolafc.friends.search.ui.controller

interface DebounceTimeProvider {
    fun getDebounceTime(): Long
}
