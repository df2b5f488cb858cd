/*
 * Turns the payload of a JWT into a string-keyed map and keeps the exp claim as a Long.
 */
package jwt

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object JwtDecoder {

    fun decodePayload(token: String): Map<String, Any> {
        // The payload is the second dot-separated, URL-safe Base64 segment of the token
        val parts = token.split(".")
        // A token with no dot throws IndexOutOfBoundsException here.
        val payloadEncoded = parts[1]

        val payloadDecodedBytes = Base64.decode(payloadEncoded, Base64.URL_SAFE)
        val payloadDecoded = String(payloadDecodedBytes)

        val json = JSONObject(payloadDecoded)
        val result = Gson().fromJson<MutableMap<String, Any>>(
            json.toString(),
            object : TypeToken<Map<String, Any>>() {}.type
        )

        // Gson reads untyped JSON numbers as Double, so exp is replaced with a Long; getLong
        // throws JSONException when exp is absent.
        result["exp"] = json.getLong("exp")

        return result
    }
}
