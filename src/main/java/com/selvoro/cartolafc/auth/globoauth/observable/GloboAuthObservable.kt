/*
 * Contract for a subject that registers observers and broadcasts user updates and logouts to them.
 */
package com.selvoro.cartolafc.auth.globoauth.observable

import com.selvoro.cartolafc.auth.globoauth.User

interface GloboAuthObservable {

    fun subscribe(observer: GloboAuthObserver)
    fun unsubscribe(observer: GloboAuthObserver)
    fun notifyUpdate(user: User)
    fun notifyLogout()
}
