/*
 * Receives user-update and logout notifications from GloboAuthObservable.
 */
package com.selvoro.cartolafc.auth.globoauth.observable

import com.selvoro.cartolafc.auth.globoauth.User

interface GloboAuthObserver {

    fun onUpdate(user: User)
    fun onLogout()
}
