/*
 * Read-only List interface. Its private sublist view maps each index into the backing list by a
 * fixed offset instead of copying elements.
 */
package immutable

import app.lists.ListIndexChecks

interface ImmutableList<out E> : List<E> {
    /**
     * View of the range of [list] that starts at [fromIndex].
     */
    private class ImmutableSubList<out E>(
        private val list: ImmutableList<E>,
        private val fromIndex: Int,
        endIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {
        init {
            ListIndexChecks.checkRangeIndexes(fromIndex, endIndex, list.size)
        }

        override fun get(index: Int): E {
            ListIndexChecks.checkElementIndex(index, size)
            // For example, index 2 in a view starting at 3 reads list[5].
            return list[index + fromIndex]
        }

        override val size: Int = endIndex - fromIndex

        override fun subList(startIndex: Int, endIndex: Int): List<E> {
            ListIndexChecks.checkRangeIndexes(startIndex, endIndex, size)
            // Offsets are composed against the original list rather than wrapping this view. For
            // example, subList(1, 3) on a view with fromIndex 4 becomes ImmutableSubList(list, 5,
            // 7).
            return ImmutableSubList(list, startIndex + this.fromIndex, endIndex + this.fromIndex)
        }
    }
}
