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

            // A pair without "=" or with an empty value is skipped, so later pairs are still
            // checked.
            try {
                val firstPosition = splittedByEqualsSign[0]
                val secondPosition = splittedByEqualsSign[1]

                if (firstPosition == key && secondPosition.isNotEmpty())
                    return secondPosition

            } catch (exception: IndexOutOfBoundsException) {
                return@forEach
            }
        }

    return null
}
