package network

import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.Response

/**
 * Reads a response body as JSON of the given type; a missing or malformed body is an
 * InvalidResponseBodyException.
 */
class ResponseParser {
    fun <T> parse(response: Response, responseType: Class<T>): T {
        val body = response.body?.string() ?: throw InvalidResponseBodyException()
        return try {
            Gson().fromJson(body, responseType)
        } catch (e: JsonParseException) {
            null
        } ?: throw InvalidResponseBodyException()
    }
}
