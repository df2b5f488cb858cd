// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.base

import android.content.Context
import android.os.Bundle

/**
 * An event emitter: handlers registered with on/once/listenTo run, in order, when trigger names
 * their event. stopListening removes what this object registered on others.
 */
open class BaseObject : EventInterface {

    override val id: String = "o" + (++lastId)

    private val handlers = LinkedHashMap<String, Pair<String, (Bundle?) -> Unit>>()

    private val listening = LinkedHashMap<String, EventInterface>()

    override fun on(eventName: String, handler: (Bundle?) -> Unit, obj: EventInterface): String {
        val listenId = "l" + (++lastId)
        handlers[listenId] = eventName to handler
        (obj as? BaseObject)?.listening?.put(listenId, this)
        return listenId
    }

    override fun once(eventName: String, handler: (Bundle?) -> Unit, obj: EventInterface): String {
        var listenId = ""
        listenId = on(eventName, { bundle -> off(listenId); handler(bundle) }, obj)
        return listenId
    }

    override fun off(listenId: String) {
        handlers.remove(listenId)
    }

    override fun trigger(eventName: String, userData: Bundle?) {
        handlers.values.filter { it.first == eventName }.forEach { it.second(userData) }
    }

    override fun listenTo(obj: EventInterface, eventName: String, handler: (Bundle?) -> Unit): String =
        obj.on(eventName, handler, this)

    override fun stopListening(listenId: String?) {
        if (listenId == null) {
            listening.forEach { (id, target) -> target.off(id) }
            listening.clear()
        } else {
            listening.remove(listenId)?.off(listenId)
        }
    }

    companion object {
        private var lastId = 0

        @JvmStatic
        lateinit var applicationContext: Context
    }
}
