/*
 * Connects stored per-user query state to a QueryWorker and to JSON exchange of CRDT state. init,
 * process and updateEnvironment each go through runOperation, which catches any failure and merges
 * the query states the worker returns into internalQueryStates on a copied UserState.
 * updateEnvironment and init write into the user's shared effects object, so later calls see those
 * values. encodeDifference and applyExternalState only handle query names present in checksums,
 * and both use JSON shaped as name to checksum to state.
 */
package com.welredor.queryengine.queries

import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.NamedQuery
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.MungerImpl
import com.welredor.queryengine.state.CrdtJsonSerializer.serializeState
import com.welredor.queryengine.state.CrdtJsonSerializer.simplifyJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

public class QueryManagerImpl<P>(
    queries: Map<String, Query2<P>>,
    idsByQueryName: Map<String, List<String>>,
    rhinoEngine: RhinoEngine,
    private val checksums: Map<String, String>,
) : StateProcessor<P> {
    /**
     * Supplies delta for encodeDifference and join for applyExternalState.
     */
    private val munger = MungerImpl
    private val queryWorker = QueryWorker(queries, checksums, idsByQueryName, rhinoEngine)

    override fun init(
        userState: UserState,
        sessionId: String,
        eventsCache: ArrayList<NamedQuery<P>>
    ): StateProcessor.UpdateResult = userState.runOperation {
        // apply mutates the user's effects object itself, so these resets outlast this call; flags
        // are left as they were.
        val context = it.effects.apply {
            source = sessionId
            key = null
            lists = QueryWorker.segmentMapToArray(mapOf())
            counts = mapOf()
            callback = { _, _, _ -> }
        }

        // Queries whose stored checksum no longer matches start again from an empty state.
        val queriesToBootstrap = queryWorker
            .checksums
            .mapNotNull { (queryName, hash) ->
                val currentState = it.internalQueryStates[queryName]
                // A query with no stored state also lands here, since a null checksum never equals
                // hash. A name in checksums with no entry in queryWorker.queries yields null and
                // is dropped by mapNotNull.
                if (currentState?.checksum != hash) {
                    queryWorker.queries[queryName]
                        ?.let { query ->
                            queryName to QueryState(
                                hash,
                                CRDTState.empty,
                                query.evaluate(CRDTState.empty, context),
                                emptyMap(),
                            )
                        }
                } else {
                    null
                }
            }
            .toMap()

        // With no cached events, the bootstrapped queries keep their evaluation on the empty
        // state. With nothing to bootstrap, stored states pass through unchanged. Otherwise the
        // cached events are replayed over the bootstrapped queries only. For example, stored
        // checksum "a" against current "b" resets that query and replays the events for it.
        when {
            eventsCache.isEmpty() ->
                QueryWorker.QueryResult(MapMerge.merge(it.internalQueryStates, queriesToBootstrap), listOf())
            queriesToBootstrap.isEmpty() ->
                QueryWorker.QueryResult(it.internalQueryStates, listOf())
            else ->
                queryWorker
                    .processAllQueries(
                        queriesToBootstrap,
                        it.externalStateMap,
                        context,
                        eventsCache,
                        QueryWorker.QueryProcessStrategy.Bootstrap
                    )
                    .run {
                        // Inside run, queries and errors belong to the worker's result, while it
                        // is still the outer UserState; runOperation then merges this map into the
                        // stored states a second time.
                        QueryWorker.QueryResult(MapMerge.merge(it.internalQueryStates, queries), errors)
                    }
        }
    }

    override fun process(
        userState: UserState,
        events: ArrayList<NamedQuery<P>>
    ): StateProcessor.UpdateResult {
        return userState.runOperation {
            // All current internal states are run against the new events, so any query may change.
            queryWorker.processAllQueries(it.internalQueryStates, it.externalStateMap, it.effects, events, QueryWorker.QueryProcessStrategy.Event)
        }
    }

    override fun updateEnvironment(
        userState: UserState,
        environment: PartialEnvironment
    ): StateProcessor.UpdateResult {
        return userState.runOperation { previousUserState ->
            val userContext = previousUserState.effects

            // The first branch is chosen by equality with a default-constructed
            // PartialEnvironment, not by identity.
            when (environment) {
                // An empty environment leaves the context untouched and only reprocesses the external state.
                PartialEnvironment() ->
                    queryWorker.processQueries(
                        previousUserState.internalQueryStates,
                        previousUserState.externalStateMap,
                        userContext,
                        queryWorker.stateStore as NamedQuery<out P>,
                        QueryWorker.QueryProcessStrategy.UpdateExternalState,
                    )
                else -> {
                    // Supplied segments are combined with the current flags by resultStore.merge;
                    // without segments the flags stay as they are.
                    val segments = environment.segments?.let { queryWorker.resultStore.merge(userContext.flags, it) }
                        ?: userContext.flags

                    // Only non-null environment fields overwrite the context, so a partial
                    // environment keeps earlier values.
                    environment.viewId?.let { userContext.key = it }
                    environment.sessionId?.let { userContext.source = it }

                    environment.lookalikeModels?.let { userContext.counts = it }
                    userContext.flags = segments
                    // lists is rebuilt only when this environment carried segments; otherwise the
                    // previous list is kept even though flags were reassigned.
                    userContext.lists = environment
                        .segments
                        ?.let { QueryWorker.segmentMapToArray(segments) }
                        ?: userContext.lists
                    // The callback adds to tpdActivations of the captured previous state, and only
                    // for keys that already have an entry in internalQueryStates. Using sets means
                    // a repeated segment is stored once.
                    userContext.callback = { queryName, segment, user ->
                        if (previousUserState.internalQueryStates[user] != null) {
                            (previousUserState.tpdActivations as MutableMap<String, MutableMap<String, MutableSet<String>>>)
                                .getOrPut(user) { mutableMapOf() }
                                .getOrPut(queryName) { mutableSetOf() }
                                .add(segment)
                        }
                    }

                    // Both branches reprocess with stateStore as the single event; only the
                    // strategy differs.
                    queryWorker.processQueries(
                        previousUserState.internalQueryStates,
                        previousUserState.externalStateMap,
                        userContext,
                        queryWorker.stateStore as NamedQuery<out P>,
                        QueryWorker.QueryProcessStrategy.UpdateEnvironment,
                    )
                }
            }
        }
    }

    /**
     * Runs [function] against this state and merges the resulting query states into the entries.
     * A failure is reported as an error instead of being thrown.
     */
    private fun UserState.runOperation(function: (UserState) -> QueryWorker.QueryResult): StateProcessor.UpdateResult =
        runCatching { function(this) }
            .getOrElse {
                // On failure no query states are returned, so the merge below keeps the stored
                // states and the error text is the only output.
                QueryWorker.QueryResult(emptyMap(), listOf("Error executing operation: $it"))
            }.let { result ->
                StateProcessor.UpdateResult(
                    copy(
                        internalQueryStates = MapMerge.merge(internalQueryStates, result.queries),
                    ),
                    result.errors,
                )
            }

    /**
     * Returns JSON with one entry per query that has a known checksum. A query with no previous
     * entry, or whose previous checksum differs, sends its full state; otherwise it sends the
     * delta against the previous state. For example, a previous checksum equal to the current one
     * yields munger.delta(current, previous).
     */
    public fun encodeDifference(current: QueryStateMap, previous: QueryStateMap): String =
        current.queryStates
            .mapNotNull { (name, summary) ->
                checksums[name]?.let { checksum ->
                    val previousChecksum = previous.queryStates[name]
                    val currentState = summary.state
                    val state = when {
                        previousChecksum == null || previousChecksum.checksum != checksum -> currentState
                        else -> munger.delta(currentState, previousChecksum.state)
                    }

                    // A state equal to CRDTState.empty is omitted, so the output holds only
                    // queries that have something to send.
                    state
                        .takeIf { it != CRDTState.empty }
                        ?.let {
                            (name to mapOf(checksum to state))
                        }
                }
            }
            .toMap()
            .let { Json.encodeToString<Map<String, Map<String, CRDTState>?>>(it) }

    /**
     * The literal string "null" is read as an empty map. Incoming entries are kept only when the
     * name has a known checksum and its inner map holds a state under that same checksum; states
     * under any other checksum are ignored.
     */
    public fun applyExternalState(userState: UserState, serverState: String): Pair<StateProcessor.UpdateResult, String> =
        serverState
            .takeIf { it != "null" }
            ?.let {
                Json.decodeFromString<Map<String, Map<String, CRDTState>?>>(it)
            }
            .orEmpty()
            .mapNotNull { (name, state) ->
                checksums[name]?.let { checksum ->
                    state?.get(checksum)?.let {
                        name to it
                    }
                }
            }
            .toMap()
            .let { mapOfExternalState ->
                val errors = mutableListOf<String>()

                val updatedExternalState = mutableMapOf<String, CRDTState>()

                val merged = MapMerge.merge(userState.externalStateMap, mapOfExternalState)
                // For a name with existing external state, the merged value is joined with the old
                // one. A join failure keeps the old value and records an error, so one bad entry
                // does not abort the rest.
                merged.forEach { (name, newValue) ->
                    updatedExternalState[name] = userState.externalStateMap[name]?.let {
                        try {
                            munger.join(newValue, it)
                        } catch (t: Throwable) {
                            errors.add("Failed to join external state. Had $it, received $newValue. $t")
                            it
                        }
                    } ?: newValue
                }

                // Only externalStateMap is replaced; internal query states are left as they were.
                val newState = userState.copy(externalStateMap = updatedExternalState)

                // The second value is the updated external state per query, serialized and
                // simplified into JSON.
                StateProcessor.UpdateResult(newState, errors) to
                    updatedExternalState
                        .mapValues { (_, v) -> serializeState(v) }
                        .mapValues { (_, v) -> simplifyJson(v) }
                        .let { Json.encodeToString<Map<String, JsonElement>>(it) }
            }
}
