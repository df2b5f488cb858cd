// Stand-in for the sign-in service's client (the real service is not rebuilt). It asks nothing real:
// the signed-in user is the JSON that the sign-in stand-in answers at <elravex.signin.url>/signin/user
// (stubs/java/stubs/server/StandInServer.java serves stubs/data/signin/user.json). With that system
// property unset, or no user there, nobody is signed in and the calls throw NotLoggedException.
package com.selvoro.cartolafc.auth.provider

import android.app.Activity
import com.selvoro.cartolafc.auth.User2
import com.selvoro.cartolafc.auth.UserTokens
import com.selvoro.cartolafc.auth.exception.LoginFailedException
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.auth.exception.SignUpComplementFailed
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

class ObdeRixConnect : AuthProvider {

    /** What a sign-in through the browser (GlbIdSignInLauncher) answers. */
    interface LoginCallback {
        fun onSuccess(tokens: ObdeRixConnectTokens)

        fun onError(exception: Exception)

        fun onCancel()
    }

    var activityReference: WeakReference<Activity>? = null

    var activity: WeakReference<Activity>?
        get() = activityReference
        set(value) { activityReference = value }

    private var loggedOut = false
    private var storedUser: JSONObject? = null

    /**
     * Signs in the user that the sign-in stand-in answers; with none there, the login fails.
     */
    override suspend fun login() {
        loggedOut = false
        signedIn() ?: throw LoginFailedException()
    }

    override suspend fun provision(requestCode: Int) {
        loggedOut = false
    }

    override suspend fun hasPermission(permission: Int): Boolean = signedIn() != null

    override suspend fun logout() {
        loggedOut = true
        storedUser = null
    }

    override suspend fun getToken(): UserTokens {
        val user = signedIn() ?: throw NotLoggedException()
        return UserTokens(user.getString("accessToken"), user.getString("glbId"))
    }

    override suspend fun getStoredUserInfo(): User2? = storedUser?.let(::toUser)

    override suspend fun getRemoteUser(): User2 = toUser(signedIn() ?: throw NotLoggedException())

    /**
     * The stand-in keeps no sign-up data to complete: a signed-in user passes, anyone else fails.
     */
    override suspend fun signUpComplement() {
        signedIn() ?: throw SignUpComplementFailed("Nenhum usuário conectado")
    }

    private suspend fun signedIn(): JSONObject? {
        val base = System.getProperty("elravex.signin.url")
        if (loggedOut || base == null) return null
        storedUser = withContext(Dispatchers.IO) {
            val connection = URL(base.trimEnd('/') + "/signin/user").openConnection() as HttpURLConnection
            try {
                if (connection.responseCode != 200) null
                else JSONObject(connection.inputStream.bufferedReader().readText())
            } finally {
                connection.disconnect()
            }
        }
        return storedUser
    }

    private fun toUser(json: JSONObject) = User2(
        json.getString("name"),
        json.optString("email").ifEmpty { null },
        json.optString("photoUrl"),
        json.getString("obdeRix"),
        null
    )
}
