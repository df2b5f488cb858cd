/*
 * Serves as a Koin qualifier whose instances are all equal, hash alike and print as the fixed
 * value.
 */
package tree

import org.koin.core.qualifier.Qualifier

class RootNode : Qualifier {

    override val value: String = "-Root-"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RootNode && this.value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString() = value
}
