/*
 * Opens a given URL from an Android Context; implementers choose how.
 */
package com.selvoro.cartolafc.league.regulation

import android.content.Context

interface RegulationNavigator {
    fun navigateToUrl(url: String, context: Context)
}
