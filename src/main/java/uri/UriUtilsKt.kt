package uri

import java.net.URI

// Last path segment of the URI, without its query
fun getLastPathSegment(uri: URI): String {
    return uri.toString().split("/").last().split("?").first()
}

fun getQueryParameter(uri: URI, key: String): String? {

    val splittedByQuestionMark = uri.toString().split("?")

    splittedByQuestionMark.lastOrNull()
        ?.split("&")
        ?.forEach { query ->

            val splittedByEqualsSign = query.split("=")

            // A pair without "=" returns null at once, so later pairs go unchecked; a pair with an
            // empty value is skipped.
            try {
                val firstPosition = splittedByEqualsSign[0]
                val secondPosition = splittedByEqualsSign[1]

                if (firstPosition == key && secondPosition.isNotEmpty())
                    return secondPosition

            } catch (exception: IndexOutOfBoundsException) {
                return null
            }
        }

    return null
}
