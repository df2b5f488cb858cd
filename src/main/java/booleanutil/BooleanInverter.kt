/*
 * Returns true only for false; null and true both give false.
 */
package booleanutil

import java.io.IOException

class BooleanInverter : BooleanMapper {

    @Throws(IOException::class)
    override fun map(input: Boolean?): Boolean {
        return input == false
    }
}
