/*
 * Walks a PlaylistItem forward from index 0 to size() - 1; remove always throws, so nothing is
 * removed through it.
 */
package collections

class ReadOnlyListIterator(private val list: PlaylistItem<Any>) : Iterator<Any> {
    private var index = 0

    override fun hasNext() = index < list.size()

    override fun next() = list[index++]

    fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
