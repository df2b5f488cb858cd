/*
 * Merges two CRDTState trees under one of three combination modes: append, join and clamp (the
 * last exposed as delta). Each entry point hands the two root nodes to combineNodes, which checks
 * that their primitive command lists agree and picks one command per position. It then merges
 * payloads by kind: tuples are split into command-sized segments by combineCommands and splitAt,
 * while number and string groups are merged key by key through combineGroups, combineMaps and
 * mergeSorted, recursing back into combineNodes for each child. Commands chosen at a node are
 * passed down to children that have none of their own. Mismatched shapes yield Error outcomes, and
 * results that come out empty collapse to Empty or null.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Outcome.Empty
import com.welredor.queryengine.state.Outcome.Error
import com.welredor.queryengine.state.Outcome.Value2 as Value
import com.welredor.queryengine.state.GroupState.NumberGroup
import com.welredor.queryengine.state.GroupState.StringGroup
import com.welredor.queryengine.state.GroupState.Tuple
import kotlin.math.max

internal object MungerImpl {
    /**
     * Append, join and delta differ only in the Combination handed both to combineStates and to
     * combineNodes; the root call passes no inherited commands.
     */
    fun append(
        a: CRDTState,
        b: CRDTState,
    ): CRDTState =
        a.combineStates(
            b,
            Combination.Append,
        ) { n, n1 -> combineNodes(Combination.Append, Value(n), Value(n1), null) }

    fun join(
        a: CRDTState,
        b: CRDTState,
    ): CRDTState =
        a.combineStates(
            b,
            Combination.Join,
        ) { n, n1 -> combineNodes(Combination.Join, Value(n), Value(n1), null) }

    fun delta(
        a: CRDTState,
        b: CRDTState,
    ): CRDTState =
        a.combineStates(
            b,
            Combination.Clamp,
        ) { n, n1 -> combineNodes(Combination.Clamp, Value(n), Value(n1), null) }

    /**
     * Shared empty list that splitAt returns as the remainder when nothing is left over, so that
     * case needs no new list.
     */
    private val empty = emptyList<Outcome<NumericValue>>()

    /**
     * Returns null when the merge yields nothing, so callers can treat the child as absent.
     * otherCommands are the commands in force from an enclosing node, used only when this pair of
     * nodes has none of its own.
     */
    private fun combineNodes(
        combination: Combination,
        a: Outcome<StateNode>,
        b: Outcome<StateNode>,
        otherCommands: List<PrimitiveOperation>?,
    ): Outcome<StateNode>? {
        val combined =
            Outcome.Combiner.combine(combination, a, b) { n, n1 ->
                // if either node has commands:
                // lengths must match
                // each pair of commands must be equal, or be bounded operations of the same type
                // where at most one of them has a bound
                val commands = n.commands?.commands
                val bCommands = n1.commands?.commands
                // The check runs when at least one side has commands; if only one side has them,
                // matching is false and the merge fails, so a node with [Max(1)] merged against a
                // node with no commands gives an Error.
                if (commands != null || bCommands != null) {
                    val matching =
                        commands != null &&
                            bCommands != null &&
                            commands.size == bCommands.size &&
                            commands.zip(bCommands).all { (a, b) ->
                                a == b ||
                                    a is PrimitiveOperation.BoundedOperation &&
                                    b is PrimitiveOperation.BoundedOperation &&
                                    a::class == b::class &&
                                    (
                                        a.getBound() == null ||
                                            b.getBound() == null
                                    )
                            }
                    if (!matching) {
                        return@combine Error("Non matching primitive strings")
                    }
                }

                // Per position, a is kept when both are equal or when a is bounded and has a
                // bound; otherwise b is taken, which the check above guarantees is either equal to
                // a or the one that may carry the bound.
                val primitiveStrings =
                    commands?.let {
                        bCommands?.let { bPrims ->
                            it.zip(bPrims).map { (a, b) ->
                                if (a == b || a is PrimitiveOperation.BoundedOperation && a.getBound() != null) {
                                    a
                                } else {
                                    b
                                }
                            }
                        }
                    }
                // Commands resolved at this node take priority over inherited ones.
                val cmds = primitiveStrings ?: otherCommands

                val payload =
                    when (val payload = n.payload) {
                        is Tuple ->
                            if (n1.payload is Tuple) {
                                // Tuple entries are combined segment by segment under cmds, and
                                // trailing Empty entries, such as splitAt padding, are dropped so
                                // the tuple does not end in empty slots.
                                Value(
                                    Tuple(
                                        combineCommands(
                                            combination,
                                            cmds ?: listOf(),
                                            payload.value,
                                            n1.payload.value,
                                        ).dropLastWhile { it is Empty },
                                    ),
                                )
                            } else {
                                Error("non matching payloads")
                            }
                        is NumberGroup ->
                            if (n1.payload is NumberGroup) {
                                // Each key's child states are merged recursively through
                                // combineNodes with the current cmds as inherited commands; a null
                                // result drops that key, and trim is applied to the merged group.
                                combineGroups(payload.value, n1.payload.value) { state, state1 ->
                                    combination.combineValues(
                                        { x: Outcome<StateNode>, y: Outcome<StateNode> -> combineNodes(combination, x, y, cmds) },
                                        state?.node,
                                        state1?.node,
                                    )?.let { CRDTState(it) }
                                }.map { NumberGroup(it.trim()) }
                            } else {
                                Error("non matching payloads")
                            }

                        is StringGroup ->
                            if (n1.payload is StringGroup) {
                                // Same recursion as for number groups, over string-keyed groups.
                                combineGroups(payload.value, n1.payload.value) { state, state1 ->
                                    combination.combineValues(
                                        { x: Outcome<StateNode>, y: Outcome<StateNode> -> combineNodes(combination, x, y, cmds) },
                                        state?.node,
                                        state1?.node,
                                    )?.let { CRDTState(it) }
                                }.map { StringGroup(it.trim()) }
                            } else {
                                Error("non matching payloads")
                            }
                    }
                // Only primitiveStrings is stored on the result, so inherited commands steer the
                // merge of children without being written into them.
                payload.map { StateNode(primitiveStrings?.let(::PrimitiveCommands), it) }
            }

        // A merge that produced nothing, or a node whose payload reports empty, is returned as
        // null so the parent drops it.
        if (combined == Empty) {
            return null
        }
        if (combined.value()?.payload?.isEmpty() == true) {
            return null
        }
        // an empty tuple is only kept while its node still carries commands
        val tuple = combined.value()?.payload as? Tuple
        return if (tuple != null && tuple.value.isEmpty()) {
            if (combined.value()?.commands != null) {
                combined.map { StateNode(it.commands, it.payload.copy()) }
            } else {
                Empty
            }
        } else {
            combined.map { StateNode(it.commands, it.payload.copy()) }
        }
    }

    /**
     * Groups merge only when they are the same variant; a different variant gives Error. The
     * merged map comes from combineMaps with the caller's per-key function, and a null map,
     * meaning every key was dropped, gives Empty.
     */
    private fun <K : Comparable<K>> combineGroups(
        a: CRDTGroup<K>,
        b: CRDTGroup<K>,
        function: (CRDTState?, CRDTState?) -> CRDTState?,
    ): Outcome<CRDTGroup<K>> =
        when (a) {
            is CRDTGroup.Unbounded ->
                if (b is CRDTGroup.Unbounded) {
                    combineMaps(a.value, b.value, function)?.let { Value(CRDTGroup.Unbounded(it)) } ?: Empty
                } else {
                    Error("non matching group types")
                }

            is CRDTGroup.Windowed ->
                if (b is CRDTGroup.Windowed) {
                    // The window key keeps the larger of the two, and a missing key on one side
                    // takes the other: keys 3 and 7 give 7, null and 5 give 5.
                    combineMaps(a.group, b.group, function)?.let {
                        val kk =
                            when {
                                a.key == null -> b.key
                                b.key == null -> a.key
                                else -> maxOf(a.key, b.key)
                            }
                        Value(CRDTGroup.Windowed(kk, it))
                    } ?: Empty
                } else {
                    Error("non matching group types")
                }

            is CRDTGroup.CountLimit ->
                if (b is CRDTGroup.CountLimit) {
                    // Count-limited groups must agree on n; the limit follows the same
                    // larger-non-null rule as the window key, and an empty merge gives Empty.
                    if (a.n == b.n) {
                        combineMaps(a.group, b.group, function)?.takeIf { it.isNotEmpty() }?.let {
                            val kk =
                                when {
                                    a.limit == null -> b.limit
                                    b.limit == null -> a.limit
                                    else -> maxOf(a.limit, b.limit)
                                }
                            Value(CRDTGroup.CountLimit(a.n, kk, it))
                        } ?: Empty
                    } else {
                        Error("non matching counts")
                    }
                } else {
                    Error("non matching group types")
                }

            is CRDTGroup.UniqueLimit ->
                if (b is CRDTGroup.UniqueLimit) {
                    // Unique-limited groups follow the same rules as count-limited ones: equal n
                    // and the larger non-null limit.
                    if (a.n == b.n) {
                        combineMaps(a.group, b.group, function)?.takeIf { it.isNotEmpty() }?.let {
                            val kk =
                                when {
                                    a.limit == null -> b.limit
                                    b.limit == null -> a.limit
                                    else -> maxOf(a.limit, b.limit)
                                }
                            Value(CRDTGroup.UniqueLimit(a.n, kk, it))
                        } ?: Empty
                    } else {
                        Error("non matching counts")
                    }
                } else {
                    Error("non matching group types")
                }
        }

    /**
     * Keys whose merged value is null are left out, and when every value is null the result is
     * null so the caller can turn the whole group into Empty.
     */
    private fun <K : Comparable<K>> combineMaps(
        a: Map<K, CRDTState?>,
        b: Map<K, CRDTState?>,
        function: (CRDTState?, CRDTState?) -> CRDTState?,
    ): Map<K, CRDTState>? =
        mergeSorted(a.toListAndSort(), b.toListAndSort(), function)
            .let {
                // Capacity is the merged entry count with load factor 1, so the map does not
                // resize while filling; the ascending order from mergeSorted is not kept by a
                // HashMap.
                val map = HashMap<K, CRDTState>(it.size, 1f)

                it.forEach { (k, v) -> v?.let { map[k] = it } }
                if (map.isEmpty()) null else map
            }

    /**
     * Both lists must be sorted ascending by key with no key repeated inside one list, as
     * toListAndSort gives. Each pair is added as its key is consumed, so the result comes out in
     * ascending key order.
     */
    private fun <K : Comparable<K>, V> mergeSorted(
        a: List<Pair<K, V>>,
        b: List<Pair<K, V>>,
        function: (V?, V?) -> V?,
    ):
        MutableList<Pair<K, V?>> {
        val result = ArrayList<Pair<K, V?>>(a.size + b.size)
        var i = 0
        var j = 0
        // Walks both lists together, always taking the smaller key; a key found in both is merged
        // with both values in one call.
        while (i < a.size && j < b.size) {
            val (aKey, aValue) = a[i]
            val (bKey, bValue) = b[j]
            when {
                aKey.compareTo(bKey) < 0 -> {
                    result.add(aKey to function(aValue, null))
                    i++
                }
                aKey.compareTo(bKey) > 0 -> {
                    result.add(bKey to function(null, bValue))
                    j++
                }
                else -> {
                    // Keys are equal here, so bKey stands for both.
                    result.add(bKey to function(aValue, bValue))
                    i++
                    j++
                }
            }
        }
        // Once one list runs out, the rest of the other is merged against null.
        for (k in i until a.size) result.add(a[k].first to function(a[k].second, null))
        for (k in j until b.size) result.add(b[k].first to function(null, b[k].second))
        return result
    }

    /**
     * Merges the two root outcomes under combination; a null from the node function becomes Empty,
     * so a CRDTState is always returned.
     */
    private fun CRDTState.combineStates(
        b: CRDTState,
        combination: Combination,
        function: (StateNode, StateNode) -> Outcome<StateNode>?,
    ): CRDTState =
        CRDTState(
            Outcome.Combiner.combine(combination, node, b.node) { aNode, bNode ->
                function(aNode, bNode) ?: Empty
            },
        )

    /**
     * Example: one command with n = 2, first = [a, b, c], second = [d]. The command combines [a,
     * b] with [d, Empty], then the recursion with no commands left combines [c] with an empty list
     * under Max(1), and the two results are concatenated.
     */
    private fun combineCommands(
        combination: Combination,
        commands: List<PrimitiveOperation>,
        first: List<Outcome<NumericValue>>,
        second: List<Outcome<NumericValue>>,
    ): List<Outcome<NumericValue>> =
        if (commands.isEmpty()) {
            // With no commands left, all remaining entries are combined as one segment under
            // Max(1).
            combination.combine(PrimitiveOperation.Max(1), first, second)
        } else {
            val f = commands.first()
            // Each command's n is the number of entries it governs on both sides; the leftovers go
            // on to the next command.
            val (l, lRemaining) = f.n.splitAt(first)
            val (r, rRemaining) = f.n.splitAt(second)

            combination.combine(f, l, r)
                .toMutableList()
                .apply {
                    addAll(
                        combineCommands(
                            combination,
                            commands.subList(1, commands.size),
                            lRemaining,
                            rRemaining,
                        ),
                    )
                }
        }

    /**
     * Splits off the first n entries, padding with Empty when the list is shorter, and returns the
     * leftover entries second: n = 2 on [a, b, c] gives [a, b] and [c]; n = 3 on [a] gives [a,
     * Empty, Empty] and an empty list. A negative n reaches the else branch, where ArrayList
     * rejects the negative capacity by throwing.
     */
    private fun Int.splitAt(list: List<Outcome<NumericValue>>): Pair<List<Outcome<NumericValue>>, List<Outcome<NumericValue>>> {
        val n = this
        val initSize = list.size
        val remainingSize = max(0, initSize - n)

        return when {
            initSize == n -> list to empty
            initSize < n ->
                ArrayList<Outcome<NumericValue>>(n).apply {
                    for (i in list.indices) {
                        add(list[i])
                    }
                    val remaining = n - initSize

                    @Suppress("ForLoopThatDoesNotUseLoopVariable")
                    for (i in 0 until remaining) {
                        add(Empty)
                    }
                } to empty

            else ->
                ArrayList<Outcome<NumericValue>>(n).apply {
                    for (i in 0 until n) {
                        add(list[i])
                    }
                } to
                    ArrayList<Outcome<NumericValue>>(remainingSize).apply {
                        for (i in n until n + remainingSize) {
                            add(list[i])
                        }
                    }
        }
    }

    /**
     * Orders pairs by their first element only, through an unchecked cast that relies on keys of
     * one map being comparable with each other; values are never compared.
     */
    private val pairFirstComparator =
        object : Comparator<Pair<Comparable<Comparable<*>>, *>> {
            override fun compare(
                o1: Pair<Comparable<Comparable<*>>, *>,
                o2: Pair<Comparable<Comparable<*>>, *>,
            ): Int = o1.first.compareTo(o2.first)
        }

    /**
     * Produces the ascending, repeat-free input mergeSorted needs; map keys are unique, so no key
     * appears twice.
     */
    private fun <K : Comparable<K>> Map<K, CRDTState?>.toListAndSort(): ArrayList<Pair<K, CRDTState?>> {
        val list = ArrayList<Pair<K, CRDTState?>>(size)
        @Suppress("UNCHECKED_CAST")
        forEach(fun(k: K?, v: CRDTState?) {
            list.add(k!! to v)
        })
        // Lists of zero or one entry are already sorted, so sorting is skipped.
        if (list.size > 1) {
            list.sortWith(pairFirstComparator as Comparator<in Pair<K, CRDTState?>>)
        }
        return list
    }
}
