/*
 * Adapts HorizonClient to the SessionManager interface for fetching the current hsid token, saving
 * a logged-in user token and sending analytics events. Only a weak reference to the Context is
 * held, so once it is collected, saveToken and trackEvent do nothing and getToken returns null.
 */
package app.horizon

import android.content.Context
import android.util.Log
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.identification.provider.TokenCallback
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class HorizonEventTracker(context: Context) : SessionManager {
    private val contextRef = WeakReference(context)

    /**
     * Bridges the callback-based getHsid into a suspend call. A missing Context resumes at once
     * with null and skips the request.
     */
    override suspend fun getToken(): String? = suspendCancellableCoroutine { continuation ->
        contextRef.get().also { if (it == null) continuation.resume(null) }?.let { context ->
            HorizonClient.getHsid(context, object : TokenCallback {
                override fun onSuccess(hsid: String) {
                    // Skips resuming if the caller's coroutine was cancelled while the token was
                    // being fetched.
                    if (continuation.isActive) {
                        continuation.resume(hsid)
                    }
                }

                override fun onError() {
                    continuation.resume(null)
                }
            })
        }
    }

    override fun saveToken(hsid: String) {
        contextRef.get()?.let { context ->
            HorizonClient.setLoggedUser(context, TokenType.GLBID, hsid)
        }
    }

    override fun trackEvent(category: String, action: String, eventValue: Int?, eventLabel: String) {
        Log.d("horizon", "sending event $category $action $eventLabel $eventValue")
        contextRef.get()?.let { context ->
            HorizonClient.get(context).send(
                type = "common-event",
                version = "0.1",
                platform = "common",
                attributeId = "",
                cookieId = "",
                attrs = hashMapOf<String, Any>().apply {
                    put("eventCategory", category)
                    put("eventAction", action)
                    put("eventLabel", eventLabel)
                    // A null eventValue leaves the key out of attrs entirely instead of sending a
                    // null.
                    eventValue?.let {
                        put("eventValue", it)
                    }
                },
                transactionId = null,
                responseCallback = NoOpResponseCallback()
            )
        }
    }
}
