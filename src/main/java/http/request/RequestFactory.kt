/*
 * Builds OkHttp Request objects for GET, DELETE, PUT and POST from Android Uri values, optional
 * path segments, bodies and headers. One RequestBuilder instance is exposed; it keeps no state
 * between calls, so each method starts from a fresh Request.Builder.
 */
package http.request

import android.net.Uri
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RequestFactory {
    val builder = RequestBuilder()

    class RequestBuilder {
        fun get2(
            path: Uri,
            segments: List<String>? = null,
            headers: Headers? = null
        ): Request {
            val builder = Request.Builder()
                .url(path.toString())
                .get()

            // appendEncodedPath adds segments without escaping them, whereas delete uses
            // appendPath, which escapes them. Either way the URL set just above is replaced.
            segments?.let {
                val ub = path.buildUpon()
                segments.forEach { p ->
                    ub.appendEncodedPath(p)
                }
                builder.url(ub.build().toString())
            } ?: builder.url(path.toString())

            // headers replaces the builder's whole header set rather than adding to it.
            headers?.let {
                builder.headers(it)
            }

            return builder.build()
        }

        fun delete(path: Uri, segments: List<String>? = null, body: RequestBody? = null): Request {
            val builder = Request.Builder()
            segments?.let {
                val ub = path.buildUpon()
                segments.forEach { p ->
                    ub.appendPath(p)
                }
                builder.url(ub.build().toString())
            } ?: builder.url(path.toString())

            body?.let {
                builder.delete(it)
            } ?: builder.delete()

            return builder.build()
        }

        fun put(path: Uri, body: RequestBody?): Request {
            val builder = Request.Builder()
                .url(path.toString())

            // OkHttp rejects a PUT without a body, so a null body becomes an empty one tagged as
            // UTF-8 JSON.
            body?.let {
                builder.put(it)
            } ?: builder
                .put(
                    "".toRequestBody(
                        contentType = "application/json; charset=utf-8".toMediaTypeOrNull()
                    )
                )

            return builder.build()
        }

        fun post(path: Uri, body: RequestBody? = null, headers: Headers? = null): Request {
            val builder = Request.Builder()
                .url(path.toString())

            // Uses the same empty JSON fallback as put, since OkHttp also requires a body for
            // POST.
            body?.let {
                builder.post(it)
            } ?: builder
                .post(
                    "".toRequestBody(
                        contentType = "application/json; charset=utf-8".toMediaTypeOrNull()
                    )
                )

            headers?.let {
                builder.headers(it)
            }

            return builder.build()
        }
    }
}
