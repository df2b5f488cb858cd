/*
 * Defines the four lifecycle callbacks that lifecycle-aware components implement.
 */
package com.selvoro.video.player.internal

interface LifecycleListener {

  fun onStart()

  fun onStop()

  fun onPause()

  fun onResume()
}
