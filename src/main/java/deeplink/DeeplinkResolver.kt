package deeplink

import com.selvoro.cartolafc.deeplink.Target
import com.selvoro.cartolafc.deeplink.exception.InvalidDeeplinkException
import com.selvoro.cartolafc.deeplink.exception.UnMappedHttpException
import java.net.URI

object DeeplinkResolver {


    @Throws(
        UnMappedHttpException::class
    )
    fun findTarget(url: String): Target {
        return Target.values().firstOrNull {
            url.replace("(https|http|cartolafc)?://(deeplink|fantasy-league.example)?".toRegex(), "")
                .split("?")[0].matches(
                    it.pattern.toRegex()
                )
        } ?: throw UnMappedHttpException()

    }

    @Throws(
        InvalidDeeplinkException::class,
        UnMappedHttpException::class
    )
    @Suppress("MagicNumber")
    fun parseDeeplink(url: String): Target {
        // Malformed syntax becomes InvalidDeeplinkException. The later URI.create calls re-parse
        // the same string, so they cannot throw once this one succeeds.
        val elravexUri: URI = try {
            URI.create(url)
        } catch (e: IllegalArgumentException) {
            throw InvalidDeeplinkException()
        }

        return when {
            elravexUri.scheme == "cartolafc" && elravexUri.host == "deeplink" -> {
                findTarget(url)
            }
            // Any other scheme, or cartolafc with a host other than deeplink, falls through to
            // InvalidDeeplinkException. An http(s) URL with an unlisted host gets
            // UnMappedHttpException instead.
            URI.create(url).scheme == "http" || URI.create(url).scheme == "https" -> {
                when {
                    (URI.create(url).host == "landing-page.example") -> Target.LANDING_PAGE
                    (URI.create(url).host == "short-link.example") || (URI.create(url).host == "mobile.fantasy-league.example") -> Target.DASHBOARD
                    (URI.create(url).scheme == "http" || URI.create(url).scheme == "https")
                            && URI.create(url).host == "fantasy-league.example" -> {
                        findTarget(url)
                    }
                    else ->
                        throw UnMappedHttpException()
                }
            }
            else ->
                throw InvalidDeeplinkException()
        }
    }
}
