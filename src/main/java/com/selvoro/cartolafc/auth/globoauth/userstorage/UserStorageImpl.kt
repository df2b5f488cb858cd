/*
 * Keeps the user in one process-wide object held only in memory, so the saved user is lost when
 * the process ends.
 */
package com.selvoro.cartolafc.auth.globoauth.userstorage

import com.selvoro.cartolafc.auth.globoauth.User

object UserStorageImpl : UserStorage {

    /**
     * Null means no user is logged in, both at start and after clean.
     */
    private var user: User? = null

    override fun getLoggedUser(): User? {
        return user
    }

    override fun saveUser(user: User) {
        this.user = user
    }

    override fun clean() {
        user = null
    }
}
