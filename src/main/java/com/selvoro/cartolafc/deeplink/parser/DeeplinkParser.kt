/*
 * Turns a deeplink string into a Target by first checking its scheme and host and then matching
 * its path. Links with the app scheme and the deeplink host go straight to matching. Other http or
 * https links must use the mapped host. Anything else fails with an exception. Matching strips the
 * scheme and host from the raw string, drops the query, and tests the rest against each Target
 * pattern.
 */
package com.selvoro.cartolafc.deeplink.parser

import com.selvoro.cartolafc.deeplink.Target
import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException
import com.selvoro.cartolafc.deeplink.exception.UnMappedHttpException
import java.net.URI

object DeeplinkParser {

    fun get(deeplink: String): Target {
        if (isElravex(deeplink)) return findTarget(deeplink)
        else if (!isHTTP(deeplink)) throw InvalidDeeplinkException()
        else if (!isMappedHttp(deeplink)) throw UnMappedHttpException()
        return findTarget(deeplink)
    }

    private fun findTarget(deeplink: String): Target {
        val path = getPath(deeplink)
        // The first Target in declaration order whose pattern matches the whole path wins, so a
        // broader pattern placed earlier shadows later ones.
        return Target.values()
            .find { target ->
                path.matches(target.pattern.toRegex())
            } ?: throw UnMappedHttpException()
    }

    private fun isElravex(deeplink: String): Boolean {
        val uri = URI.create(deeplink)
        return (uri.scheme == SCHEME_ELRAVEX) && (uri.host == HOST_ELRAVEX)
    }

    private fun isHTTP(deeplink: String): Boolean {
        val uri = URI.create(deeplink)
        return (uri.scheme == SCHEME_HTTP) || (uri.scheme == SCHEME_HTTPS)
    }

    private fun isMappedHttp(deeplink: String): Boolean {
        val uri = URI.create(deeplink)
        return (uri.scheme == SCHEME_HTTP || uri.scheme == SCHEME_HTTPS) && uri.host == HOST_HTTP
    }

    private fun getPath(deeplink: String): String = deeplink
        .replace("$REGEX_ANY_SCHEME://$REGEX_ANY_HOST".toRegex(), "")
        .split("?")
        .first()

    private const val REGEX_ANY_SCHEME = "(https|http|cartolafc)?"
    private const val REGEX_ANY_HOST = "(deeplink|cartolafc.selvoro.com)?"
    private const val HOST_ELRAVEX = "deeplink"
    private const val HOST_HTTP = "cartolafc.selvoro.com"
    private const val SCHEME_ELRAVEX = "cartolafc"
    private const val SCHEME_HTTPS = "https"
    private const val SCHEME_HTTP = "http"

}
