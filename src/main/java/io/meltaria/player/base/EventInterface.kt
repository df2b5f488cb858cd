/*
 * Declares an event contract. Each registration returns a listen id for later use with off or
 * stopListening. trigger passes an optional Bundle.
 */
package io.meltaria.player.base

import android.os.Bundle

interface EventInterface {
    val id: String
    /**
     * This overload, like the one for once, passes this as the obj argument.
     */
    fun on(eventName: String, handler: (Bundle?) -> Unit): String = on(eventName, handler, this)
    fun on(eventName: String, handler: (Bundle?) -> Unit, obj: EventInterface): String
    fun once(eventName: String, handler: (Bundle?) -> Unit): String = once(eventName, handler, this)
    fun once(eventName: String, handler: (Bundle?) -> Unit, obj: EventInterface): String
    fun off(listenId: String)
    fun trigger(eventName: String) = trigger(eventName, null)
    fun trigger(eventName: String, userData: Bundle?)
    fun listenTo(obj: EventInterface, eventName: String, handler: (Bundle?) -> Unit): String
    /**
     * Passes a null listen id to the one-argument overload.
     */
    fun stopListening() = stopListening(null)
    fun stopListening(listenId: String?)
}
