/*
 * Keeps observers in a list and notifies each, in subscription order, of user updates or logouts.
 */
package com.selvoro.cartolafc.auth.globoauth.observable

import com.selvoro.cartolafc.auth.globoauth.User

class GloboAuthObservableImpl : GloboAuthObservable {

    /**
     * Duplicates are kept: an observer subscribed twice is notified twice until it is unsubscribed
     * twice, since remove drops one entry.
     */
    private val observers = mutableListOf<GloboAuthObserver>()

    override fun subscribe(observer: GloboAuthObserver) {
        observers.add(observer)
    }

    override fun unsubscribe(observer: GloboAuthObserver) {
        observers.remove(observer)
    }

    override fun notifyUpdate(user: User) {
        observers.forEach {
            it.onUpdate(user)
        }
    }

    override fun notifyLogout() {
        observers.forEach {
            it.onLogout()
        }
    }
}
