package uri

import com.selvoro.cartolafc.deeplink.adapter.extension.getQuery
import java.net.URI

/**
 * The deep link's query value for key, as getQuery reads it.
 */
fun URI.getQueryParameter(key: String): String? = getQuery(key)

/**
 * The last segment of the deep link's path, a trailing slash aside.
 */
fun URI.getLastPathSegment(): String = path.trimEnd('/').substringAfterLast('/')
