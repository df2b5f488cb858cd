/*
 * Turns any object into an OkHttp form body by serializing it to JSON with Gson, reading the
 * result as a JSONObject, and adding one form field per top-level key.
 */
package network

import com.selvoro.obderix.connect.core.networking.error.InvalidResponseBodyException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.FormBody
import org.json.JSONArray
import org.json.JSONObject

fun Any.toFormBody(): FormBody {
    val builder = FormBody.Builder()
    val map = try {
        JSONObject(Gson().toJson(this))
    } catch (error: JsonSyntaxException) {
        throw InvalidResponseBodyException()
    }
    // Array values are joined with single spaces, so ["a","b"] becomes "a b"; every other value is
    // added as its toString form.
    map.keys().forEach { key ->
        if (map.get(key) is JSONArray) {
            val jsonArray = map.get(key) as JSONArray
            val array = Array(jsonArray.length()) {
                jsonArray.getString(it)
            }
            val encoded = array.joinToString(" ")
            // add percent-encodes values before sending them.
            builder.add(
                key,
                encoded
            )
        } else {
            builder.add(
                key,
                map.get(key).toString()
            )
        }

    }
    return builder.build()
}
