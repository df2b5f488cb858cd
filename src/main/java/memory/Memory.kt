/*
 * Wraps a ByteBuffer as an inline value and offers a bulk byte copy between two buffers at
 * absolute indices. The Long variant narrows its arguments to Int, then delegates to the Int
 * version.
 */
package memory

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

@JvmInline
value class Memory(val buffer: ByteBuffer) {
    companion object {
        /**
         * A zero-capacity buffer whose byte order is set explicitly to big-endian.
         */
        val EMPTY = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

        // Copies through the backing arrays when both buffers expose writable arrays,
        // otherwise through duplicated buffer views.
        fun copy(
            source: ByteBuffer,
            destination: ByteBuffer,
            offset: Int,
            length: Int,
            destinationOffset: Int,
        ) {
            // Direct buffers and read-only buffers have no usable backing array, so either one
            // sends the copy through buffer views.
            if (!source.hasArray() ||
                !destination.hasArray() ||
                source.isReadOnly ||
                destination.isReadOnly
            ) {
                // Duplicates share content but have their own position and limit, so the callers'
                // buffers keep their positions. For example, offset 4 and length 10 give position
                // 4 and limit 14.
                val src = source.duplicate()
                (src as Buffer).position(offset)
                (src as Buffer).limit(offset + length)

                val dest = destination.duplicate()
                (dest as Buffer).position(destinationOffset)
                // Throws BufferOverflowException if the destination has fewer than length bytes
                // from destinationOffset to its limit.
                dest.put(src)

                return // do not fall-through
            }

            val array = source.array()
            // arrayOffset shifts buffer index 0 to its array index. A buffer starting at array
            // index 8 with offset 2 reads array[10].
            val sourceOffset = offset + source.arrayOffset()

            val destinationArray = destination.array()
            val destinationArrayOffset =
                destinationOffset + destination.arrayOffset()
            // System.arraycopy copies overlapping ranges of one array correctly, as if through a
            // temporary copy.
            System.arraycopy(
                array,
                sourceOffset,
                destinationArray,
                destinationArrayOffset,
                length,
            )
        }

        // Fails for any value that does not fit into an Int.
        fun copyChecked(
            source: ByteBuffer,
            destination: ByteBuffer,
            offset: Long,
            length: Long,
            destinationOffset: Long,
        ) {
            // Because the test is >=, Int.MAX_VALUE itself is also passed to failLongToIntConversion.
            val offsetInt = offset.toInt().also { if (offset >= Int.MAX_VALUE) failLongToIntConversion(offset, "offset") }
            val lengthInt = length.toInt()
                .also { if (length >= Int.MAX_VALUE) failLongToIntConversion(length, "length") }
            val destinationOffsetInt = destinationOffset.toInt()
                .also {
                    if (destinationOffset >= Int.MAX_VALUE) {
                        failLongToIntConversion(
                            destinationOffset,
                            "destinationOffset",
                        )
                    }
                }
            copy(source, destination, offsetInt, lengthInt, destinationOffsetInt)
        }
    }
}

/**
 * The Nothing return type lets the throw sit inside the also blocks as an expression.
 */
private fun failLongToIntConversion(value: Long, name: String): Nothing =
    throw IllegalArgumentException("Long value $value of $name doesn't fit into 32-bit integer")
