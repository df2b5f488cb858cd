package com.selvoro.cartolafc.auth.globoauth.getuser

import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.auth.globoauth.User

/**
 * Finds the signed-in user; nobody signed in is a NotLoggedException.
 */
interface UserRetriever {

    interface Factory {
        fun make(): UserRetriever
    }

    @Throws(NotLoggedException::class)
    fun retrieve(): User

    @Throws(NotLoggedException::class)
    suspend fun retrieveSession(): User
}
