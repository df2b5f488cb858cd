/*
 * Opens a comparison of a home club and an away club, whose ids come from two required query
 * parameters.
 */
package com.selvoro.cartolafc.deeplink.adapter

import com.selvoro.cartolafc.deeplink.adapter.extension.getQuery
import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException
import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import java.net.URI

class ClubComparisonAdapter : DeeplinkAdapter() {

    override fun adapt(uri: URI, navigator: DeeplinkNavigator) {

        // A missing parameter throws InvalidDeeplinkException, which DeeplinkNavigationImpl turns
        // into a dashboard redirect.
        val homeClubId = uri.getQuery("clube_da_casa_id")
            ?: throw InvalidDeeplinkException()

        val awayClubId = uri.getQuery("clube_visitante_id")
            ?: throw InvalidDeeplinkException()

        // Non-numeric values throw NumberFormatException here rather than
        // InvalidDeeplinkException.
        navigator.navigateClubComparison(homeClubId.toInt(), awayClubId.toInt())

    }
}
