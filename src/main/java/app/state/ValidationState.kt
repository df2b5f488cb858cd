/*
 * Records whether the state named by stateId is valid, along with an optional Node it relates to,
 * and compares and hashes instances by all three.
 */
package app.state

import com.selvoro.globovendassdk.formulary.node.Node

class ValidationState(
    val stateId: String,
    val valid: Boolean,
    val source: Node?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidationState) return false

        if (stateId != other.stateId) return false
        if (valid != other.valid) return false
        // Node equality decides this check, so it depends on how Node defines equals.
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stateId.hashCode()
        // valid is hashed as 1 or 0 rather than through Boolean.hashCode.
        result = 31 * result + (if (valid) 1 else 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValidationState(id=$stateId, valid=$valid, source=$source)"
    }
}
