package com.selvoro.cartolafc.deeplink.adapter

import com.selvoro.cartolafc.deeplink.adapter.extension.getQuery
import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException
import com.selvoro.cartolafc.deeplink.navigator.DeeplinkNavigator
import java.net.URI

class TeamAdapter : DeeplinkAdapter() {

    override fun adapt(uri: URI, navigator: DeeplinkNavigator) {

        // An id query parameter takes precedence over the path.
        val idFromQueryString = getIdFromQueryString(uri)
        if (idFromQueryString != null) {
            val id = try {
                idFromQueryString.toInt()
            } catch (e: NumberFormatException) {
                throw InvalidDeeplinkException()
            }
            navigator.navigateTeam(id)
            return
        }

        try {
            navigator.navigateTeam(getIdFromPath(uri))
        } catch (e: NumberFormatException) {
            throw InvalidDeeplinkException()
        }
    }

    @Throws(NumberFormatException::class)
    private fun getIdFromPath(uri: URI): Int {
        // Takes the last segment of the URI string without its query, so a link ending in /123 gives 123,
        // while a trailing slash leaves a non-number and throws.
        return uri.toString().substringBefore('?').split("/").last().toInt()
    }

    private fun getIdFromQueryString(uri: URI): String? {
        return uri.getQuery("id")
    }

}
