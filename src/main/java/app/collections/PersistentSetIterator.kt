/*
 * Walks a persistent set in insertion-chain order: it starts from the key given to the
 * constructor, and each looked-up entry supplies the next key. Iteration stops after as many
 * elements as the map holds, not when a next key is null.
 */
package app.collections

import java.util.ConcurrentModificationException
import persistent.PersistentNodeMap

class PersistentSetIterator<E>(
    private var nextKey: Any?,
    map: PersistentNodeMap<E, SetEntry>
) : Iterator<E> {

    private val nodes: Map<E, SetEntry> = map

    private var index = 0

    override fun hasNext(): Boolean = index < nodes.size

    override fun next(): E {
        if (!hasNext())
            throw NoSuchElementException()

        @Suppress("UNCHECKED_CAST")
        val currentKey = nextKey as E
        index++

        val current = nodes[currentKey]
            ?: throw ConcurrentModificationException("Hash code of an element ($currentKey) has changed after it was added to the persistent set.")

        nextKey = current.next
        return currentKey
    }
}
