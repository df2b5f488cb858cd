package com.selvoro.cartolafc.coreview

/**
 * When set, showErrorDialog adds a retry button that calls invoke.
 */
interface Action {
  fun invoke()
}
