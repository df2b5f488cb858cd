/*
 * Runs compiled queries against incoming events and folds the outcome into per-query state.
 * processQueries chooses the query ids to touch from the strategy, updates the context's
 * first-party segment flags for segment entry or exit events, and then, for each id, appends the
 * event's state to the stored CRDT state and re-evaluates the query, collecting failures as
 * messages. processAllQueries feeds a list of events through processQueries in order, so each
 * event builds on the states left by the ones before it. The Rhino engine is cast to a
 * ValueConverter and used to read numeric event fields.
 */
package com.welredor.queryengine.queries

import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.NamedQuery
import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.ValueConverter
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.MungerImpl

class QueryWorker<P>(
    internal val queries: Map<String, Query2<P>>,
    internal val checksums: Map<String, String>,
    private val idsByQueryName: Map<String, List<String>>,
    engine: RhinoEngine,
) {
    private val valueExtractor: ValueConverter<P>
    internal val stateStore: State
    internal val resultStore: ResultState

    /**
     * Pairs the merged per-query states with messages from queries whose evaluation threw.
     */
    class QueryResult(
        val queries: Map<String, QueryState>,
        val errors: List<String>,
    ) {
        override fun toString(): String {
            return "Result(" +
                    "queries=" + queries +
                    ", errors=" + errors +
                    ')'
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is QueryResult) {
                if (queries != other.queries) return false
                if (errors != other.errors) return false
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            var result: Int = queries.hashCode()
            result = 31 * result + errors.hashCode()
            return result
        }

        companion object
    }

    init {
        stateStore = State()
        resultStore = ResultState()
        // The engine must also implement ValueConverter or construction throws ClassCastException;
        // the type argument P is not checked at runtime.
        valueExtractor = engine as ValueConverter<P>
    }

    fun processQueries(
        queries: Map<String, QueryState>,
        externalState: Map<String, CRDTState>,
        context: QueryContext,
        event: NamedQuery<out P>,
        strategy: QueryProcessStrategy,
    ): QueryResult {
        val errors: MutableList<String> = ArrayList()
        var entriesUpdate: MutableMap<String, QueryState> = LinkedHashMap()
        val ids = when (strategy) {
            QueryProcessStrategy.Event -> {
                // Event routes to every id registered for the event name, including ids with no
                // stored state yet.
                idsByQueryName[event.name] ?: emptyList()
            }
            // Unlike Event, only ids that already have stored state are refreshed.
            QueryProcessStrategy.Bootstrap -> {
                (idsByQueryName[event.name] ?: emptyList())
                    .filter { queries.containsKey(it) }
            }
            // Ignores the event name: every external state entry whose id has a checksum is
            // re-evaluated.
            QueryProcessStrategy.UpdateExternalState -> {
                externalState
                    .keys
                    .filter { checksums.containsKey(it) }
                    .toList()
            }
            // Collects ids routed to the three reserved names; an id listed under more than one of
            // them appears again and is evaluated once per listing.
            QueryProcessStrategy.UpdateEnvironment -> {
                val allIds: MutableList<String> = ArrayList()
                allIds.addAll((idsByQueryName["!UpdateLookalikeModels"] ?: emptyList()))
                allIds.addAll((idsByQueryName["!UpdateSecondPartyData"] ?: emptyList()))
                allIds.addAll((idsByQueryName["!UpdateThirdPartyData"] ?: emptyList()))
                allIds
            }
        }

        val segmentNumber = if (event.name == "SegmentEntry" || event.name == "SegmentExit") {
            event
                .evaluateSingle(listOf("segment_number"))
                ?.let { valueExtractor.toDouble(it) }
                ?.toInt()
        } else {
            null
        }

        // Segment entry/exit events update the first-party segment flags before the queries run
        val newContext = if (segmentNumber != null) {
            val flags = context.flags
            val incoming = flags.toMutableMap()
            val segments = flags["1p"]?.toMutableMap() ?: mutableMapOf<String, Boolean>()
            // Entry sets the flag true and exit sets it false; exiting segment 12 stores
            // "12"=false, which segmentMapToArray then leaves out of the "1p" list.
            segments[segmentNumber.toString()] = event.name == "SegmentEntry"
            incoming["1p"] = segments
            // The caller's context object is changed in place, so the new flags and lists stay
            // visible after this call returns.
            context.flags = incoming
            context.lists = segmentMapToArray(incoming)
            context
        } else {
            context
        }

        ids.forEach { id ->
            var changedQuery = queries[id] ?: run {
                val checksum = checksums[id] ?: error("No checksum found for id: $id")
                QueryState(
                    checksum = checksum,
                    state = CRDTState.empty,
                    result = com.welredor.queryengine.queries.QueryResult(false),
                    activations = emptyMap(),
                )
            }
            // A failure is recorded as text and the id keeps its prior or freshly created state,
            // which is still written to entriesUpdate.
            try {
                changedQuery = evaluateQuery(
                    queries = this@QueryWorker,
                    event = event,
                    context = newContext,
                    externalState = externalState,
                    id = id,
                    changedQuery = changedQuery,
                )
            } catch (t: Throwable) {
                errors.add("Failed to interpret query $id, Got $t")
            }
            entriesUpdate[id] = changedQuery
        }
        val newState = MapMerge.merge(queries, entriesUpdate)
        return QueryResult(queries = newState, errors = errors)
    }

    fun processAllQueries(
        queries: Map<String, QueryState>,
        externalState: Map<String, CRDTState>,
        context: QueryContext,
        scalafixBusterList: List<NamedQuery<out P>>,
        strategy: QueryProcessStrategy,
    ): QueryResult {
        val errorList: MutableList<String> = ArrayList()
        var entriesUpdate: MutableMap<String, QueryState> = LinkedHashMap()
        // Each event sees the input states merged with earlier results, and the shared context
        // carries segment flag changes forward; with no events the returned map is empty rather
        // than the input states.
        for (event in scalafixBusterList) {
            val newStateResult = processQueries(
                queries = MapMerge.merge(queries, entriesUpdate),
                externalState = externalState,
                context = context,
                event = event,
                strategy = strategy,
            )
            entriesUpdate.putAll(newStateResult.queries)
            errorList.addAll(newStateResult.errors)
        }
        return QueryResult(entriesUpdate, errorList)
    }

    enum class QueryProcessStrategy {
        Event, Bootstrap, UpdateExternalState, UpdateEnvironment
    }

    companion object {
        /**
         * Turns the event into a CRDT delta with the query, treating a null delta as empty, and
         * appends it to the stored state; the checksum and activations are carried over unchanged.
         */
        private fun <P> evaluateQuery(
            queries: QueryWorker<P>,
            event: NamedQuery<out P>,
            context: QueryContext,
            externalState: Map<String, CRDTState>,
            id: String,
            changedQuery: QueryState,
        ): QueryState {
            val checksums = queries.queries
            // The map read here is the id-to-query map; an id with no compiled query throws, which
            // processQueries records as an error.
            val query = checksums[id] ?: error("No query found with id: $id")
            @Suppress("UNCHECKED_CAST")
            val queryState = query.toState(event as ParamsEvaluator<P>, context) ?: CRDTState.empty
            val munger = MungerImpl
            val newQueryState: CRDTState = munger.append(changedQuery.state, queryState)

            // External state only takes part in the evaluation; the stored state is kept without it
            var evaluationState = newQueryState
            val externalStateEntry = externalState[id]
            if (externalStateEntry != null) {
                evaluationState = munger.append(newQueryState, externalStateEntry)
            }
            // The result comes from the stored state plus any external entry, while only the
            // stored part is returned for keeping.
            val calculatedQueryResult = query.evaluate(evaluationState, context)
            return QueryState(
                checksum = changedQuery.checksum,
                state = newQueryState,
                result = calculatedQueryResult,
                activations = changedQuery.activations,
            )
        }

        // Keeps, for each list, the ids of the segments flagged as true
        fun segmentMapToArray(flags: Map<String, Map<String, Boolean>>): Map<String, List<String>> {
            // {"1p": {"3": true, "7": false}} gives {"1p": ["3"]}; a list with no true flags maps
            // to an empty list.
            return flags.mapValues { entry ->
                entry.value.asSequence()
                    .filter { it.value }
                    .map { it.key }
                    .toList()
            }
        }
    }
}
