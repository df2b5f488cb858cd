/*
 * Keeps a node's form values in an ArrayMap, records keys read through get in the node's instance
 * watcher, and on set mirrors the value into the parent node's data.
 */
package formstate

import androidx.collection.ArrayMap
import com.selvoro.globovendassdk.formulary.node.Node

class FormState(
    values: MutableMap<String, Any?> = mutableMapOf(),
    val node: Node? = null
) {
    val values: ArrayMap<String, Any?> = values.map { (key, value) -> key to value }.toTypedArray().let { pairs ->
        ArrayMap<String, Any?>(pairs.size).apply { putAll(pairs) }
    }
    val listeners: MutableMap<String, MutableList<(key: String, oldValue: Any?, newValue: Any?) -> Unit>> = mutableMapOf()

    fun get(key: String): Any? {
        node?.instanceWatcher?.watchedKeys?.add(key)
        return values[key]
    }

    fun set(key: String, value: Any?) {
        node?.parent?.data?.set(key, value)
        // The old value is read from the node's data, not from values; with no node it is null.
        val oldValue = node?.data?.get(key)
        values[key] = value
        // The watcher is notified only for an attached node and a real change.
        if (node?.attached == true && (oldValue !== null || value !== null) && value != oldValue) {
            node.instanceWatcher.notifyChanged()
        }

        if (oldValue != value) {
            listeners[key]?.forEach { listener -> listener(key, oldValue, value) }
        }
    }
}
