/*
 * Holds a user's profile, in which only email and birthDate may be null.
 */
package com.selvoro.cartolafc.auth

import java.util.Date

data class User2(
        val name: String,
        val email: String?,
        val photoUrl: String,
        val obdeRix: String,
        val birthDate: Date?) {

    /**
     * Replaces the generated text so that it reads User(...) instead of User2(...).
     */
    override fun toString(): String =
            "User(name=$name, email=$email, photoUrl=$photoUrl, obdeRix=$obdeRix, birthDate=$birthDate)"
}
