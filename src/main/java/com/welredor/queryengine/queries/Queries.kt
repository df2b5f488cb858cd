/*
 * Builds query nodes that split an inner QueryNode's state by time window and by an id, plus
 * helpers for value conversion and state merging. sessionQuery and viewQuery share one shape.
 * toState emits state only for events whose id prop (session_id or view_id) equals the context's
 * source or key, nesting the inner state under that id inside a group keyed by window number.
 * aggregate pulls the current id's entries from every window and folds them with the inner monoid.
 * evaluate hands the inner query only state whose id matches the context, and all value
 * conversions go through the engine cast to ValueConverter.
 */
package com.welredor.queryengine.queries

import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.ValueConverter
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.GroupState
import com.welredor.queryengine.state.NumericValue
import com.welredor.queryengine.state.StateNode
import kotlin.math.floor

/**
 * Holds the name and time prop lists and the value converter shared by the query builders here and
 * by aggregators such as AggregateSource and SumQueryImpl.
 */
class Queries<P>(engine: RhinoEngine) {
    val nameProps = listOf("name")
    val timeProps = listOf("time")

    /**
     * The cast is not checked against P at runtime, but an engine that does not implement
     * ValueConverter at all fails with ClassCastException as soon as Queries is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    val valueConverter: ValueConverter<P> = engine as ValueConverter<P>

    /**
     * A null value gives a null key; otherwise the converter's string form is returned, and that
     * string is what names and ids are compared by.
     */
    fun keyOf(value: P?): String? =
        value?.let { valueConverter.toStringValue(it) }

    fun <M> sessionQuery(query: QueryNode<M, P>): QueryNode<SessionViewQueryState<M>, P> {
        val getter = { ctx: QueryContext -> ctx.source }
        val props = listOf("session_id")
        // 1,800,000 ms, so each session window spans 30 minutes.
        val windowSize = 30 * 60 * 1000
        val initial = SessionViewQueryState<M>(null, query.monoid.identity())

        val sessionMonoid =
            object : Monoid<SessionViewQueryState<M>> {
                // A null-id right is the identity and leaves left as it is. Otherwise left's
                // accumulation survives only when both sides carry the same non-null id, else it
                // is replaced by identity and the result takes right's id. So order matters:
                // (s1, 3) combined with (s2, 4) gives (s2, 4).
                override fun combine(
                    left: SessionViewQueryState<M>,
                    right: SessionViewQueryState<M>
                ): SessionViewQueryState<M> {
                    if (right.uuid == null) return left
                    return SessionViewQueryState(
                        right.uuid,
                        query.monoid.combine(
                            if (left.uuid != null && left.uuid == right.uuid) {
                                left.m
                            } else {
                                query.monoid.identity()
                            },
                            right.m
                        )
                    )
                }

                override fun identity(): SessionViewQueryState<M> =
                    initial
            }

        val sessionFold = object :
                Aggregator<SessionViewQueryState<M>, P> {
            // Returns a null-uuid identity when ctx is null or the payload is not a
            // ValueGroupState holding a UniqueLimit. Otherwise every window in the group is
            // searched for the entry stored under the context id's string form, and windows
            // without one are dropped. Each hit is aggregated by the inner query and folded from
            // the inner identity. The uuid is the context id even when no window matched, so
            // evaluate still accepts the result as this session's.
            override fun aggregate(
                state: CRDTState?,
                ctx: QueryContext?
            ): SessionViewQueryState<M> =
                ctx?.let { context ->
                    state?.node?.value()?.payload
                        ?.let { it as? GroupState.ValueGroupState<*> }
                        ?.value
                        ?.let { it as? CRDTGroup.UniqueLimit<*> }
                        ?.let { limit ->
                            val x = getter(context)
                            // The string template turns a null id into "null", the same form
                            // toState writes with its own template, so lookups and stored keys
                            // agree.
                            SessionViewQueryState(
                                x,
                                limit.group.map { (_, state) ->
                                    state.unbounded()?.value?.get("$x")
                                }
                                    .filterNotNull()
                                    .map {
                                        query.stateQuery.aggregate(
                                            it.withNode(it.node.value()?.commands),
                                            context
                                        )
                                    }
                                    .fold(query.monoid.identity()) { a, b ->
                                        query.monoid.combine(
                                            a,
                                            b
                                        )
                                    }
                            )
                        }
                } ?: SessionViewQueryState(null, query.monoid.identity())

            // Gives null when the event's session_id key differs from the context source, or when
            // the inner query produces no state for the event.
            override fun toState(
                params: ParamsEvaluator<P>,
                ctx: QueryContext
            ): CRDTState? {
                val id = keyOf(params.evaluateMulti(props))
                val source = getter(ctx)
                return if (id == source) {
                    query.stateQuery.toState(params, ctx)?.let {
                        // Bucket the event time into windows of windowSize milliseconds
                        val time = toDoubleOrThrow(this@Queries, params.evaluateMulti(timeProps))
                        // Worked example: time 5,400,000.7 truncates to 5,400,000, divides to 3.0
                        // and lands in window 3.0, while 4,000,000 gives 2.22 and window 2.0.
                        // floor rounds negatives down, so -1 ms lands in window -1.0.
                        val a = time.toLong()
                        val b = a.toDouble() / windowSize.toDouble()
                        val c = floor(b)
                        // A single window entry keyed by the window number, holding the inner
                        // state under the source's string form; aggregate later looks it up with
                        // the same template.
                        val group =
                            CRDTGroup.UniqueLimit<NumericValue>(
                                1,
                                null,
                                mapOf(
                                    NumericValue.FloatNumber(c) to
                                            CRDTState(mapOf("$source" to it.withNode(null)))
                                )
                            )
                        // The inner state's node commands are carried onto this outer node, while
                        // the nested copy is stored with withNode(null).
                        CRDTState(
                            StateNode(
                                it.node.value()?.commands,
                                GroupState.NumberGroup(
                                    group
                                )
                            )
                        )
                    }
                } else {
                    null
                }
            }
        }

        return object :
            QueryNode<SessionViewQueryState<M>, P> {
            override fun getStateQuery(): Aggregator<SessionViewQueryState<M>, P> =
                sessionFold
            override fun getMonoid(): Monoid<SessionViewQueryState<M>> = sessionMonoid

            /**
             * State accumulated for another session, or carrying no uuid, is evaluated as the
             * inner identity, so only the current session's events count.
             */
            override fun evaluate(
                ctx: QueryContext,
                state: SessionViewQueryState<M>
            ): ScalarResult =
                query.evaluate(
                    ctx,
                    if (state.uuid != null && state.uuid == getter(ctx)) {
                        state.m
                    } else {
                        query.monoid.identity()
                    }
                )
        }
    }

    /**
     * Same construction as sessionQuery, except that the id comes from the view_id prop, it is
     * matched against ctx.key, and windows are five minutes wide.
     */
    fun <M> viewQuery(query: QueryNode<M, P>): QueryNode<SessionViewQueryState<M>, P> {
        val getter = { ctx: QueryContext -> ctx.key }
        val props = listOf("view_id")
        // 300,000 ms; for example, time 650,000 gives 2.17 and lands in window 2.0.
        val windowSize = 60 * 5 * 1000
        val initial = SessionViewQueryState<M>(null, query.monoid.identity())

        val viewMonoid =
            object : Monoid<SessionViewQueryState<M>> {
                // As in sessionQuery, a null-id right leaves left as it is, and otherwise left is
                // kept only when both ids match and are non-null.
                override fun combine(
                    left: SessionViewQueryState<M>,
                    right: SessionViewQueryState<M>
                ): SessionViewQueryState<M> {
                    if (right.uuid == null) return left
                    return SessionViewQueryState(
                        right.uuid,
                        query.monoid.combine(
                            if (left.uuid != null && left.uuid == right.uuid) {
                                left.m
                            } else {
                                query.monoid.identity()
                            },
                            right.m
                        )
                    )
                }

                override fun identity(): SessionViewQueryState<M> =
                    initial
            }

        val viewFold = object :
                Aggregator<SessionViewQueryState<M>, P> {
            // Same lookup and fold as in sessionQuery, keyed by ctx.key instead of ctx.source.
            override fun aggregate(
                state: CRDTState?,
                ctx: QueryContext?
            ): SessionViewQueryState<M> =
                ctx?.let { context ->
                    state?.node?.value()?.payload
                        ?.let { it as? GroupState.ValueGroupState<*> }
                        ?.value
                        ?.let { it as? CRDTGroup.UniqueLimit<*> }
                        ?.let { limit ->
                            val x = getter(context)
                            SessionViewQueryState(
                                x,
                                limit.group.map { (_, state) ->
                                    state.unbounded()?.value?.get("$x")
                                }
                                    .filterNotNull()
                                    .map {
                                        query.stateQuery.aggregate(
                                            it.withNode(it.node.value()?.commands),
                                            context
                                        )
                                    }
                                    .fold(query.monoid.identity()) { a, b ->
                                        query.monoid.combine(
                                            a,
                                            b
                                        )
                                    }
                            )
                        }
                } ?: SessionViewQueryState(null, query.monoid.identity())

            // Gives null unless the event's view_id key equals ctx.key and the inner query yields
            // state; a null time after that throws IllegalArgumentException.
            override fun toState(
                params: ParamsEvaluator<P>,
                ctx: QueryContext
            ): CRDTState? {
                val id = keyOf(params.evaluateMulti(props))
                val source = getter(ctx)
                return if (id == source) {
                    query.stateQuery.toState(params, ctx)?.let {
                        // Bucket the event time into windows of windowSize milliseconds
                        val time = toDoubleOrThrow(this@Queries, params.evaluateMulti(timeProps))
                        val a = time.toLong()
                        val b = a.toDouble() / windowSize.toDouble()
                        val c = floor(b)
                        val group =
                            CRDTGroup.UniqueLimit<NumericValue>(
                                1,
                                null,
                                mapOf(
                                    NumericValue.FloatNumber(c) to
                                            CRDTState(mapOf("$source" to it.withNode(null)))
                                )
                            )
                        CRDTState(
                            StateNode(
                                it.node.value()?.commands,
                                GroupState.NumberGroup(
                                    group
                                )
                            )
                        )
                    }
                } else {
                    null
                }
            }
        }

        return object :
            QueryNode<SessionViewQueryState<M>, P> {
            override fun getStateQuery(): Aggregator<SessionViewQueryState<M>, P> =
                viewFold
            override fun getMonoid(): Monoid<SessionViewQueryState<M>> = viewMonoid

            /**
             * Only state whose uuid equals the current ctx.key reaches the inner query; anything
             * else is evaluated as the inner identity.
             */
            override fun evaluate(
                ctx: QueryContext,
                state: SessionViewQueryState<M>
            ): ScalarResult =
                query.evaluate(
                    ctx,
                    if (state.uuid != null && state.uuid == getter(ctx)) {
                        state.m
                    } else {
                        query.monoid.identity()
                    }
                )
        }
    }

    /**
     * Pairs an accumulated inner state m with the id it was accumulated for; combine and evaluate
     * both compare uuid before they use m.
     */
    data class SessionViewQueryState<M>(val uuid: String?, val m: M)

    /**
     * A windowed query's values by window; windows before watermark are dropped when combined.
     */
    data class Checkpoint<M>(val watermark: Long?, val values: Map<Long, M>)

    data class TimeWindowMonoidState<M>(val n: Long?, val m: Map<Long, M>)

    companion object {
        /**
         * Converts through the instance's ValueConverter; a null value throws
         * IllegalArgumentException instead of falling back to a default.
         */
        private fun <P> toDoubleOrThrow(
            queries: Queries<P>,
            value: P?
        ): Double {
            return value?.let {
                queries.valueConverter.toDouble(value)
            } ?: throw IllegalArgumentException("value mustn't be null")
        }

        /**
         * Returns null only when both inputs are null. Otherwise it builds a CRDTState from a map
         * holding "a" and/or "b" for the non-null sides, so merging null with b gives a map with
         * just "b".
         */
        fun mergeStates(
            queries: Queries<*>,
            a: CRDTState?,
            b: CRDTState?
        ): CRDTState? {
            if (a == null && b == null) {
                return null
            }

            val group = mutableMapOf<String, CRDTState>()

            a
                ?.let {
                    group["a"] = a
                }

            b
                ?.let {
                    group["b"] = b
                }

            return CRDTState(group)
        }

        /**
         * Wraps the node in a MappedQuery whose mapping lambda evaluates the state and turns the
         * ScalarResult into a QueryResult with asBoolean. The cast to QueryNode<Any?, Any?> cannot
         * check its type arguments because of erasure, while casting ctx to QueryContext throws
         * ClassCastException for any other type.
         */
        fun makeQuery(query: QueryNode<*, *>): MappedQuery {
            query as QueryNode<Any?, Any?>

            return MappedQuery(
                query,
                { ctx, state -> QueryResult(query.evaluate(ctx as QueryContext, state).asBoolean()) },
                query
            )
        }
    }
}
