package auth

import android.app.Activity

/**
 * Signs the user in with the sign-in service and sets them up in the game (Login).
 */
interface Authenticator {

    suspend fun execute()

    fun attachActivity(activity: Activity)

    suspend fun performSso(): Boolean
}
