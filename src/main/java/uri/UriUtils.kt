package uri

import com.selvoro.cartolafc.deeplink.adapter.extension.getQuery
import java.net.URI

/**
 * The deep link's query value for key, as getQuery reads it.
 */
fun URI.getQueryParameter(key: String): String? = getQuery(key)

/**
 * The deep link's last segment, as getLastPathSegment(uri) reads it: from the whole link, since a web link's route
 * (`#!/liga/<slug>`) is in its fragment.
 */
fun URI.getLastPathSegment(): String = getLastPathSegment(this)
