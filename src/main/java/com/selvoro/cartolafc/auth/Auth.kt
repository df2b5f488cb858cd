package com.selvoro.cartolafc.auth

import android.app.Activity
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.auth.provider.ObdeRixConnect

import kotlinx.coroutines.runBlocking
import java.lang.ref.WeakReference

interface Auth {
    class AuthHolder {
        companion object {
            lateinit var instance: AuthImpl
            lateinit var gidc: ObdeRixConnect
            /**
             * Both lateinit fields must be set before this call, or it throws
             * UninitializedPropertyAccessException.
             */
            fun attachActivity(activity: Activity): AuthImpl {
                val auth = instance
                // Held weakly, so the holder does not keep the activity alive.
                gidc.activity = WeakReference(activity)
                return auth
            }
        }
    }

    /**
     * The older screens' name for AuthHolder: the same instance and sign-in client.
     */
    object Factory {
        val instance: AuthImpl get() = AuthHolder.instance
        val gidc: ObdeRixConnect get() = AuthHolder.gidc
        fun make(): Auth = AuthHolder.instance
    }

    /**
     * The newer screens' name for AuthHolder (Auth.instance, Auth.gidc).
     */
    companion object {
        val instance: AuthImpl get() = AuthHolder.instance
        val gidc: ObdeRixConnect get() = AuthHolder.gidc
    }

    suspend fun provision(requestCode: Int)
    suspend fun checkPermission(permission: Int): Boolean
    suspend fun logout()
    suspend fun getCurrentUser(): UserTokens
    suspend fun fetchUser(): User2
    suspend fun isLogged(): Boolean

    /** The signed-in user's id; throws NotLoggedException when nobody is signed in. */
    @get:Throws(NotLoggedException::class)
    val glbId: String
        get() = runBlocking { getCurrentUser().glbId }
}
