/*
 * Contract for holding the logged-in user: read it, save it, or clear it.
 */
package com.selvoro.cartolafc.auth.globoauth.userstorage

import com.selvoro.cartolafc.auth.globoauth.User

interface UserStorage {

    fun getLoggedUser(): User?

    fun clean()

    fun saveUser(user: User)
}
