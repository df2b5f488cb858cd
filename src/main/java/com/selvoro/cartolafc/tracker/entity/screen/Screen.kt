package com.selvoro.cartolafc.tracker.entity.screen

/**
 * A tracked screen view, named as the trackers report it.
 */
data class Screen(val name: String)
