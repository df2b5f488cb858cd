package com.selvoro.cartolafc.coreview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer

// Acts as its own lifecycle owner and destroys itself after the first value, which removes the observer.
internal class OneTimeObserver<T>(
  private val handler: (T) -> Unit
) : Observer<T>, LifecycleOwner {

  private val registry = LifecycleRegistry(this)

  init {
    // Starting at RESUMED makes the observer active at once, so LiveData delivers its current
    // value right away.
    registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
  }

  override val lifecycle: Lifecycle get() = registry

  override fun onChanged(t: T) {
    // A null value skips the handler but still ends observation.
    t?.let(handler)
    registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  }
}
