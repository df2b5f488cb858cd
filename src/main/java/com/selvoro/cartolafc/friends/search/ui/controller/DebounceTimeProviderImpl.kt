/*
 * Fixes the search debounce delay at 1000 milliseconds, one second.
 */
package com.selvoro.cartolafc.friends.search.ui.controller

class DebounceTimeProviderImpl : DebounceTimeProvider {
    override fun getDebounceTime(): Long = 1000
}
