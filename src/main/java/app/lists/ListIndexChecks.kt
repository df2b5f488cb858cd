/*
 * Throws before a bad index can reach the list.
 */
package app.lists

/**
 * ListIndexChecks - The index checks of list views.
 */
object ListIndexChecks {
    /**
     * Valid indexes run from 0 to size - 1, so with size 3, index 3 throws.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /**
     * toIndex is exclusive and may equal size. Bounds are checked first, so fromIndex 3, toIndex 2
     * and size 5 give an IllegalArgumentException.
     */
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}
