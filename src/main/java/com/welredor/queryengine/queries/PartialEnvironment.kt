/*
 * Holds an optional session id, per-list segment flags and nested lookalike model scores, and
 * gives them value semantics through hand-written toString, equals and hashCode that all cover the
 * same four properties, viewId included.
 */
package com.welredor.queryengine.queries

class PartialEnvironment(
    val sessionId: String? = null,
    val segments: Map<String, Map<String, Boolean>>? = null,
    val lookalikeModels: Map<String, Map<String, Map<String, Double>>>? = null,
) {
    @Suppress("MemberVisibilityCanBePrivate", "unused")
    val viewId: String? = null

    override fun toString(): String {
        return "PartialEnvironment(" +
                "sessionId=" + sessionId +
                ", viewId=" + viewId +
                ", segments=" + segments +
                ", lookalikeModels=" + lookalikeModels +
                ')'
    }

    /**
     * Equality needs all four properties to match; the maps compare by entries, so two instances
     * built from different map implementations with the same contents are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PartialEnvironment) {
            if (sessionId != other.sessionId) return false
            if (viewId != other.viewId) return false
            if (segments != other.segments) return false
            if (lookalikeModels != other.lookalikeModels) return false
            return true
        }
        return false
    }

    /**
     * Folds the four hashes with multiplier 31, a null counting as 0, which keeps equal instances
     * hashing alike.
     */
    override fun hashCode(): Int {
        var result: Int = sessionId?.hashCode() ?: 0
        result = 31 * result + (viewId?.hashCode() ?: 0)
        result = 31 * result + (segments?.hashCode() ?: 0)
        result = 31 * result + (lookalikeModels?.hashCode() ?: 0)
        return result
    }
}
