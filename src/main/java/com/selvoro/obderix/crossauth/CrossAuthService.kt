/*
 * Drives a cross-device login over HTTP with OkHttp, combined with the discovery and timer
 * abstractions. On the requesting side, autoLogin fetches a token, advertises it through
 * autoDiscover and polls tryLogin until a response sets a GLBID cookie. On the other side,
 * listenForCrossLoginRequest surfaces discovered requests, while startActivation and activate send
 * the user code with a glbID header. HTTP callbacks run on OkHttp's threads, and stop tears down
 * discovery, in-flight calls and pending retries.
 */
package com.selvoro.obderix.crossauth

import android.content.Context
import android.os.Build
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.CookieJar
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

class CrossAuthService(private val provider: DeviceInfoProvider,
                       internal val timeHandler: TimeHandler,
                       internal val autoDiscover: AuthTokenAutoDiscover) {
    /**
     * Builds every Android implementation from the application context, and the discoverer shares
     * the same device info provider as the service.
     */
    companion object Builder {
        fun withContext(context: Context): CrossAuthService {
            val provider = AndroidDeviceInfoProvider(context.applicationContext)
            return CrossAuthService(provider,
                    AndroidTimeHanlder(),
                    AuthTokenMDNSDiscover(context.applicationContext,
                                          provider))
        }
    }

    /**
     * Delay between tryLogin polls; 100 ms means up to ten requests a second until the other
     * device confirms.
     */
    internal val attemptIntervalInMS = 100L
    private val contentType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Captures the cookie value up to the next semicolon, so for "GLBID = abc; Path=/" group 1 is
     * "abc".
     */
    internal val glbidRegex = "GLBID\\s*=\\s*([^;]+)".toRegex()
    /**
     * Cookies are disabled and redirects are not followed, so tryLogin reads the Set-Cookie
     * headers of the direct response itself; connect and read timeouts are 5 s each.
     */
    private val client = OkHttpClient.Builder()
                            .connectTimeout(5000, TimeUnit.MILLISECONDS)
                            .readTimeout(5000, TimeUnit.MILLISECONDS)
                            .retryOnConnectionFailure(true)
                            .cookieJar(CookieJar.NO_COOKIES)
                            .followRedirects(false)
                            .build()

    /**
     * Reads and writes state held in CrossAuthURLs rather than in this instance, so a change
     * affects every URL built afterwards.
     */
    var environment: Environment
    get() = CrossAuthURLs.environment
    set(value) { CrossAuthURLs.environment = value }

    /**
     * The default callback ignores the result. A non-2xx status or a missing body is reported as
     * an IOException, otherwise the JSON body becomes a CrossAuthToken.
     */
    fun requestAuthToken(serviceID: String, productName: String, callback: (token: CrossAuthToken?, error: Exception?) -> Unit = { t,e ->}) {
        val body = JSONObject().apply {
            put("product_name", productName)
            put("device_name", provider.deviceName)
        }

        val request = Request.Builder()
                .url(CrossAuthURLs.requestLogin(serviceID))
                .post(RequestBody.create(contentType, body.toString()))
                .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback(null, e)
            }

            override fun onResponse(call: Call, response: Response) {
                // string() reads and closes the body, so this response needs no separate close.
                val responseBody = response.body()?.string()
                if (!response.isSuccessful || responseBody == null) {
                    callback(null, IOException("Unexpected response code ${response.code()}"))
                    return
                }
                callback(CrossAuthToken(JSONObject(responseBody)), null)
            }
        })
    }

    /**
     * Reschedules itself through timeHandler until a GLBID cookie appears, reusing the same token
     * and callback. Only a transport failure ends the loop with an error; any status without the
     * cookie, error statuses included, schedules another attempt.
     */
    fun tryLogin(serviceID: String, authToken: CrossAuthToken, callback: (token: CrossAuthToken?, error: Exception?) -> Unit) {
        val body = JSONObject().apply {
            put("token", authToken.token)
        }

        val request = Request.Builder()
                .url(CrossAuthURLs.authWithToken(serviceID))
                .post(RequestBody.create(contentType, body.toString()))
                .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback(null, e)
            }

            override fun onResponse(call: Call, response: Response) {
                // All Set-Cookie headers are joined so the regex can find GLBID in any one of
                // them.
                val cookies = response.headers("Set-Cookie").joinToString(";")
                val glbID = glbidRegex.find(cookies)?.groupValues?.get(1)
                // The body is never read, so the response is closed before branching.
                response.close()
                if (glbID != null) {
                    // The passed-in token is mutated and handed back, so the caller receives its
                    // own instance with glbID filled in.
                    authToken.glbID = glbID
                    callback(authToken, null)
                } else {
                    // Keep polling until the login is confirmed on the other device
                    timeHandler.postDelayed({ tryLogin(serviceID, authToken, callback) }, attemptIntervalInMS)
                }
            }
        })
    }

    fun autoLogin(serviceID: String, productName: String, callback: (token: CrossAuthToken?, error: Exception?) -> Unit) {
        // Below API 21 (Lollipop) the call fails at once with MinimumVersionRequiredException,
        // which carries the required and actual levels.
        if (provider.sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            callback(null, MinimumVersionRequiredException(Build.VERSION_CODES.LOLLIPOP, provider.sdkVersion))
            return
        }

        requestAuthToken(serviceID, productName) { token, error ->
            if (token == null) {
                callback(null, error)
                return@requestAuthToken
            }
            // serviceID must be all digits, since toInt throws NumberFormatException otherwise.
            // The token is advertised before polling starts, so its user code is discoverable
            // while tryLogin waits.
            autoDiscover.registerService(productName, token, serviceID.toInt())
            tryLogin(serviceID, token, callback)
        }
    }

    fun listenForCrossLoginRequest(callback: (request: CrossLoginRequest?, error: Exception?) -> Unit) {
        if (provider.sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            callback(null, MinimumVersionRequiredException(Build.VERSION_CODES.LOLLIPOP, provider.sdkVersion))
            return
        }

        // Each discovered and fully resolved service produces one callback, and the error argument
        // is always null here.
        autoDiscover.waitForService { userCode, productName, serviceId ->
            callback(CrossLoginRequest(userCode, productName, serviceId), null)
        }
    }

    /**
     * glbID travels as a request header. A non-2xx status or empty body becomes an IOException,
     * otherwise the JSON body is wrapped in SessionRequestData.
     */
    fun startActivation(glbID: String, userCode: String, serviceID: String, callback: (data: SessionRequestData?, error: Exception?) -> Unit) {
        val body = JSONObject().apply {
            put("user_code", userCode)
        }

        val request = Request.Builder()
                .addHeader("glbID", glbID)
                .url(CrossAuthURLs.startActivation(serviceID))
                .post(RequestBody.create(contentType, body.toString()))
                .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback(null, e)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body()?.string()
                if (!response.isSuccessful || responseBody == null) {
                    callback(null, IOException("Unexpected response code ${response.code()}"))
                    return
                }
                callback(SessionRequestData(JSONObject(responseBody)), null)
            }
        })
    }

    fun activate(glbID: String, userCode: String, serviceID: String, callback: (error: java.lang.Exception?) -> Unit = {}) {
        val body = JSONObject().apply {
            put("user_code", userCode)
        }

        val request = Request.Builder()
                .addHeader("glbID", glbID)
                .url(CrossAuthURLs.activate(serviceID))
                .post(RequestBody.create(contentType, body.toString()))
                .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Only the status is needed, so the response is closed first; the code and
                // isSuccessful stay readable after closing.
                response.close()
                if (response.isSuccessful) {
                    callback(null)
                } else {
                    callback(IOException("Unexpected response code ${response.code()}"))
                }
            }
        })

    }

    /**
     * Stops browsing and advertising, cancels queued and running HTTP calls, and drops scheduled
     * tryLogin retries. Cancelled calls report through onFailure, so their callbacks receive an
     * IOException.
     */
    fun stop() {
        autoDiscover.stopWaitingForService()
        autoDiscover.unregisterService()
        client.dispatcher().cancelAll()
        timeHandler.reset()
    }
}
