/*
 * Holds one shared Logger, created as a HorizonLogger on first access.
 */
package com.selvoro.horizonclient.dependecy

import com.selvoro.horizonclient.Log.HorizonLogger
import com.selvoro.horizonclient.Log.Logger

object DependencyInjection {
    val logger: Logger by lazy { HorizonLogger() }
}
