/*
 * Property delegate for a Node: each read adds the property's name to the node's watched keys, and
 * a write that changes the value stores it and notifies the node's instance watcher.
 */
package formstate

import com.selvoro.globovendassdk.formulary.node.Node
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NodeProperty<T : Any>(private var value: T) : ReadWriteProperty<Node, T> {

    fun setNodeValue(thisRef: Node, newValue: T) {
        if (value != newValue) {
            value = newValue
            thisRef.instanceWatcher.notifyChanged()
        }
    }

    override fun getValue(thisRef: Node, property: KProperty<*>): T {
        thisRef.instanceWatcher.watchedKeys.add(property.name)
        return value
    }

    override fun setValue(thisRef: Node, property: KProperty<*>, value: T) {
        setNodeValue(thisRef, value)
    }
}
