/*
 * Creates a new SeasonScoutAdapter on every call, so each caller gets its own adapter instance.
 */
package com.selvoro.cartolafc.melvivo.view

import com.selvoro.cartolafc.melvivo.scout.season.view.SeasonScoutAdapter

object SeasonScoutAdapterFactory : () -> SeasonScoutAdapter {

    override fun invoke(): SeasonScoutAdapter {
        return SeasonScoutAdapter()
    }
}
