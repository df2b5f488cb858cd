package formstate

import com.selvoro.globovendassdk.formulary.node.Node

/**
 * Watches one node's state: the keys its rendering read (watchedKeys), the keys changed since
 * (changedKeys) and the field ids it holds (ids). A change renders the node again.
 */
class InstanceWatcher(private val node: Node) {

    val watchedKeys = mutableSetOf<String>()

    val changedKeys = mutableSetOf<String>()

    val ids = mutableSetOf<String>()

    fun notifyChanged() {
        node.register()
    }
}
