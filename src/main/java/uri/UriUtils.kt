package uri

import java.net.URI

/**
 * The deep link's query value for key, as getQueryParameter(uri, key) reads it: from the whole link, since a web
 * link's query (`#!/liga/<slug>?origemId=1000`) is in its fragment.
 */
fun URI.getQueryParameter(key: String): String? = getQueryParameter(this, key)

/**
 * The deep link's last segment, as getLastPathSegment(uri) reads it: from the whole link, since a web link's route
 * (`#!/liga/<slug>`) is in its fragment.
 */
fun URI.getLastPathSegment(): String = getLastPathSegment(this)
