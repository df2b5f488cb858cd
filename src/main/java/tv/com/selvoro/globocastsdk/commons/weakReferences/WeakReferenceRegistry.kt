package tv.com.selvoro.globocastsdk.commons.weakReferences

import java.lang.ref.WeakReference

/**
 * Listeners held weakly, so a registry never keeps a screen alive; collected ones are dropped.
 */
class WeakReferenceRegistry<T : Any> {
    private val references = mutableListOf<WeakReference<T>>()

    fun add(listener: T) {
        references.add(WeakReference(listener))
    }

    fun remove(listener: T) {
        references.removeAll { it.get() == null || it.get() == listener }
    }

    fun references(): List<WeakReference<T>> {
        references.removeAll { it.get() == null }
        return references.toList()
    }
}
