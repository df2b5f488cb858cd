/*
 * Every ResultColumn equals every other, hashes by class, and prints one fixed string.
 */
package androidx.room

class ResultColumn {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultColumn) return false
        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "ResultColumn(name=null, index=0)"
}
