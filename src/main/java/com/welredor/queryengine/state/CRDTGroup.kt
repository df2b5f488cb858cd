/*
 * Defines keyed groups of CRDT states whose variants differ in how trim bounds their contents.
 * Unbounded keeps everything, and its clean prunes empty states. Windowed drops keys below its
 * key. CountLimit and UniqueLimit derive a cutoff key from their entries, record it in limit, and
 * keep only keys at or above it through CutoffFilter. Because the new cutoff is the larger of the
 * old limit and the derived one, repeated trims never lower it.
 */
package com.welredor.queryengine.state

public sealed interface CRDTGroup<K> {
    public fun trim(): CRDTGroup<K>

    public fun clean(): CRDTGroup<K>

    public fun isEmpty(): Boolean

    public data class Unbounded<K>(public val value: Map<K, CRDTState>) : CRDTGroup<K> {
        override fun trim(): CRDTGroup<K> = this

        override fun clean(): CRDTGroup<K> =
            value.entries
                .fold(HashMap<K, CRDTState>(value.size, 1.0f)) { acc, (k, state) ->
                    val newState = when (state.node) {
                        is Outcome.Empty -> null
                        else -> CRDTState(state.node.map(CRDTState.Companion::clean))
                    }

                    if (newState != null) {
                        acc[k] = newState
                    }

                    acc
                }
                .let { Unbounded(it) }

        override fun isEmpty(): Boolean = value.isEmpty()
    }

    public data class Windowed<K : Comparable<K>>(public val key: K?, public val group: Map<K, CRDTState>) :
        CRDTGroup<K> {
        override fun trim(): CRDTGroup<K> =
            key?.let {
                Windowed(key, CutoffFilter.dropBelow(key, group))
            } ?: this

        override fun clean(): CRDTGroup<K> = this

        /**
         * A group that has a key but no entries still counts as non-empty.
         */
        override fun isEmpty(): Boolean = key == null && group.isEmpty()
    }

    public data class CountLimit<K : Comparable<K>>(
        public val n: Int,
        public val limit: K?,
        public val group: Map<K, CRDTState>
    ) : CRDTGroup<K> {
        override fun trim(): CRDTGroup<K> =
            group.run {
                val cutoff =
                    if (group.size >= n) {
                        group.asSequence()
                            .map { (key, _) -> key }
                            .sortedWith(KeyOrder())
                            .elementAt(if (group.size >= n) group.size - n else 0)
                    } else {
                        null
                    }

                val largestCutoff =
                    if (cutoff == null) {
                        limit
                    } else {
                        if (limit == null) {
                            cutoff
                        } else {
                            // Taking the maximum stops a previously recorded limit from moving
                            // back to an older key.
                            maxOf(cutoff, limit)
                        }
                    }

                CountLimit<K>(n, largestCutoff, CutoffFilter.dropBelow(largestCutoff, group))
            }

        internal class KeyOrder<T : Comparable<T>> : Comparator<T> {
            override fun compare(a: T?, b: T?): Int = compareValues(a, b)
        }

        override fun clean(): CRDTGroup<K> = this

        override fun isEmpty(): Boolean {
            // Once a trim has set limit, the group is non-empty even when no entries remain.
            return limit == null && group.isEmpty()
        }
    }

    public data class UniqueLimit<K : Comparable<K>>(
        public val n: Int,
        public val limit: K?,
        public val group: Map<K, CRDTState>
    ) : CRDTGroup<K> {
        override fun trim(): CRDTGroup<K> =
            group.run {
                val sortedGroup = group.toList().sortedWith(DescendingPairKeyOrder())

                val keys: MutableSet<Any?> = LinkedHashSet()
                var cutoff: K? = null

                // Walk keys from newest to oldest until n unique entries have been seen
                for ((key, state) in sortedGroup) {
                    // Entries whose state has no unbounded group are skipped and add no keys.
                    val unbounded = state.unbounded() ?: continue

                    keys.addAll(unbounded.value.keys)
                    if (keys.size >= n) {
                        // For n = 2 and entries 3 {x}, 2 {x}, 1 {y}, the set reaches {x, y} at key
                        // 1, so cutoff is 1. Repeated inner keys count once.
                        cutoff = key
                        break
                    }
                }

                val largestCutoff =
                    if (cutoff == null) {
                        limit
                    } else {
                        if (limit == null) {
                            cutoff
                        } else {
                            maxOf(cutoff, limit)
                        }
                    }
                UniqueLimit<K>(n, largestCutoff, CutoffFilter.dropBelow(largestCutoff, group))
            }

        /**
         * Reversing the arguments makes larger, newer keys sort first.
         */
        internal class DescendingPairKeyOrder<K : Comparable<K>> : Comparator<Pair<K, CRDTState>> {
            override fun compare(a: Pair<K, CRDTState>, b: Pair<K, CRDTState>): Int =
                compareValues(b.first, a.first)
        }

        override fun clean(): CRDTGroup<K> = this

        override fun isEmpty(): Boolean {
            return limit == null && group.isEmpty()
        }
    }

    private object CutoffFilter {
        fun <K : Comparable<K>> dropBelow(cutoff: K?, map: Map<K, CRDTState>): Map<K, CRDTState> =
            if (cutoff == null) {
                map
            } else {
                map.entries.fold(HashMap<K, CRDTState>(map.size, 1.0f)) { acc, (k, value) ->
                    if (k >= cutoff) {
                        acc[k] = value
                    }

                    acc
                }
            }
    }
}
