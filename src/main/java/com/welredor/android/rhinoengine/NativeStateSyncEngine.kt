/*
 * Adapts a query manager to the StateSyncEngine interface, holding one user's engine state in
 * memory and publishing query results to observers. initEngine builds the manager from JSON query
 * definitions. start or updateUser then run startEngine, which initialises the user state and
 * applies the environment before the user id is published. Later calls (processEvents, updateData,
 * updateSession, updateExternalState) run against the manager. Each result passes through
 * handleQueryResult, which replaces userState and pushes a fresh snapshot into queryStatesSubject.
 * The overridden methods that read or change this shared state are @Synchronized on the instance.
 */
package com.welredor.android.rhinoengine

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.common.moshi.DateAdapter
import com.welredor.android.engine.EngineScheduler
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.StateEngine
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.NativeEvent
import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.toSegments
import com.welredor.android.logging.Logger
import com.welredor.queryengine.PJson
import com.welredor.queryengine.queries.PartialEnvironment
import com.welredor.queryengine.queries.QueryDefinitions
import com.welredor.queryengine.queries.QueryEffect
import com.welredor.queryengine.queries.QueryEntry
import com.welredor.queryengine.queries.QueryManagerImpl
import com.welredor.queryengine.queries.QueryResult
import com.welredor.queryengine.queries.StateProcessor
import com.welredor.queryengine.queries.StateSnapshot
import com.welredor.queryengine.queries.UserState
import com.welredor.queryengine.state.CRDTState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import crashreporting.CrashReporter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.y_2
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Moshi is only used in init to build the adapters kept below; schedulers, crash reporter and
 * logger are used directly by the methods.
 */
class NativeStateSyncEngine(
    moshi: Moshi,
    private val schedulers: EngineScheduler,
    private val crashReporter: CrashReporter,
    private val logger: Logger
) : StateSyncEngine {

    /**
     * Null until initEngine runs and again after close; methods that need it throw
     * IllegalStateException while it is null.
     */
    private var queryManager: QueryManagerImpl? = null
    /**
     * Together with lookalikeData and segments, this holds the last environment applied, so
     * updateData can skip calls that change nothing.
     */
    private var thirdParty: Map<String, List<String>>? = null
    private var lookalikeData: LookalikeData? = null
    private var segments: Set<String>? = null
    /**
     * Set through setQueryStates; start throws if it is still null when called.
     */
    private var queryStates: Map<String, QueryState.StateSyncQueryState>? = null

    /**
     * Used by toStateSyncMap to parse a serialized snapshot back into per-query sync states.
     */
    private val queryStatesAdapter: JsonAdapter<Map<String, QueryState.StateSyncQueryState>>
    private val thirdPartyAdapter: JsonAdapter<Map<String, Map<String, Any>>>
    /**
     * Re-encodes an arbitrary state value to JSON so that kotlinx serialization can decode it as a
     * CRDTState in toEngineState.
     */
    private val anyAdapter: JsonAdapter<Any>

    init {
        moshi.adapter<List<Event>>(Types.newParameterizedType(List::class.java, Event::class.java))
        queryStatesAdapter = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, QueryState.StateSyncQueryState::class.java))
        thirdPartyAdapter = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        anyAdapter = moshi.adapter(Any::class.java)
        moshi.adapter(Environment::class.java)
    }

    /**
     * None means no user is active, and queryStatesObservable emits nothing while it holds None.
     */
    private val userIdSubject = BehaviorSubject.createDefault<Option<String>>(None)
    private val queryStatesSubject = BehaviorSubject.createDefault<Map<String, QueryState.StateSyncQueryState>>(emptyMap())

    /**
     * switchMap drops the previous inner subscription whenever the user id changes, so every
     * emitted map is paired with the user that is current at that moment; distinctUntilChanged
     * suppresses repeated identical pairs.
     */
    override val queryStatesObservable: Observable<Pair<String, Map<String, QueryState.StateSyncQueryState>>> =
        userIdSubject.switchMap { o ->
            when (o) {
                is None -> {
                    Observable.empty()
                }
                is Some -> {
                    val userId = o.a // Safely unpack a user Id since we know it exists
                    queryStatesSubject.map { userId to it }.distinctUntilChanged()
                }
            }
        }

    /**
     * Passed to StateProcessor.createManager each time initEngine builds a manager.
     */
    private val queryEffect = RhinoEngine()
    private var events: List<Event> = emptyList()
    /**
     * Read by mergeMigratedStates and refreshed from the JSON that updateExternalState returns.
     */
    private var crdtStates: Map<String, CRDTState> = emptyMap()
    /**
     * Current engine state; doOperation requires it to be non-null, start creates it, and
     * handleQueryResult replaces it after every operation.
     */
    private var userState: UserState? = null

    @Synchronized
    override fun close() {
        queryManager = null
    }

    @Synchronized
    override fun initEngine(queries: String) {
        // If decoding fails, decodeFromString throws before the assignment, so the previous
        // manager stays in place.
        queryManager = StateProcessor.createManager(Json.decodeFromString<QueryDefinitions>(queries), queryEffect)
    }

    override fun getScheduler(): y_2 = schedulers.scheduler()

    @Synchronized
    override fun updateEnvironment(
        userId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        data: LookalikeData
    ) {
    }

    @Synchronized
    override fun updateUser(
        data: LookalikeData,
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>
    ) {
        logger.debug(null) { "JAVASCRIPT: updateUser(userId = $userId, sessionId = $sessionId, segments = $segments)" }
        // Events and query states are cleared first, so the init step in startEngine replays no
        // events left over from an earlier user.
        val mngr = queryManager ?: throw IllegalStateException("Engine not initialized")
        setEvents(emptyList())
        setQueryStates(emptyMap())
        StateEngine.Defaults.updateExternalState(this, "{}", 12)
        startEngine(mngr, userId, sessionId, thirdParty, segments, data)
        logger.debug(null) { "JAVASCRIPT: updateUser($sessionId) end" }
    }

    @Synchronized
    override fun start(
        data: LookalikeData,
        userId: String,
        sessionId: String,
        crdtStates: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>
    ) {
        logger.debug(null) { "JAVASCRIPT: updateScript(userId = $userId, sessionId = $sessionId)" }
        // The CRDT JSON is decoded before the manager check, so malformed input throws a
        // serialization error even when the engine is uninitialised.
        val crdtStatesMap = Json.decodeFromString<Map<String, CRDTState>>(crdtStates)

        val mngr = queryManager ?: throw IllegalStateException("Engine not initialized")
        val qStates = queryStates ?: throw IllegalStateException("Internal state is null")

        // Keeps only states whose key is a query in the current definitions, so a stored state for
        // a removed query is not restored.
        val existingStates = qStates
            .filter { (k, _) -> mngr.queryDefinitions.keys.contains(k) }

        // toEngineState also drops any entry whose first result value is not a Boolean.
        val engineState = existingStates.toEngineState()
        userState = UserState.create(engineState, crdtStatesMap, QueryEffect.createDefault { })

        this.startEngine(mngr, userId, sessionId, thirdParty, segments, data)

        logger.debug(null) { "JAVASCRIPT: updateScript($sessionId) end" }
    }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        data: LookalikeData,
        segments: Set<String>
    ) {
        val currentUser = userIdSubject.value
        // Calls for a user other than the one published, or while no user is published, are
        // ignored.
        if (currentUser?.f() != userId) return // This data is for a different user, exit out

        // Only update when the environment has changed
        if (thirdParty != this.thirdParty ||
            data != this.lookalikeData ||
            segments != this.segments
        ) {
            this.thirdParty = thirdParty
            this.lookalikeData = data
            this.segments = segments
            logger.debug(null) { "JAVASCRIPT: updateData(userId = $userId, segments = $segments)" }

            doOperation("updateData") { s, c ->
                s.updateEnvironment(
                    c,
                    PartialEnvironment(
                        segments = mergeThirdPartySegments(thirdParty, segments),
                        lookalikeModels = data.lookalikeToMap
                    )
                )
            }
        }
    }

    @Synchronized
    override fun setEvents(events: List<Event>) {
        this.events = events
    }

    @Synchronized
    override fun updateThirdPartyMap(thirdPartyInt: LinkedHashMap<String, List<String>>) {
    }

    @Synchronized
    override fun calculateDelta(
        queryState: Map<String, QueryState.StateSyncQueryState>,
        lastSentState: Map<String, QueryState.StateSyncQueryState>
    ): String {
        logger.debug(null) { "JAVASCRIPT: calculateDelta($queryState, $lastSentState)" }
        // An OutOfMemoryError surfaces as WelredorOutOfMemoryException. A missing manager throws
        // IllegalStateException, which is not wrapped.
        return try {
            // Both maps go through toEngineState, so entries without a Boolean first result are
            // left out of the delta.
            queryManager?.calculateDelta(
                queryState.toEngineState(),
                lastSentState.toEngineState()
            ) ?: throw IllegalStateException("Engine not initialised.")
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    /**
     * Each query-state emission is reduced to its segment list, keeping the user id paired with
     * it.
     */
    override val querySegmentsObservable: Observable<Pair<String, List<String>>>
        get() = queryStatesObservable.map { (userId, queries) ->
            userId to queries.toSegments()
        }

    @Synchronized
    override fun mergeMigratedStates(): Pair<Map<String, QueryState.StateSyncQueryState>, String> {
        val mngr = queryManager ?: throw IllegalStateException("Engine not initialized")
        // Starts from an empty snapshot and replays every stored event over crdtStates, so the
        // result depends only on those two inputs.
        val qStates = emptyMap<String, QueryState.StateSyncQueryState>()

        val engineState = qStates.toEngineState()
        val userState = UserState.create(engineState, crdtStates, QueryEffect.createDefault { })
        val nativeEvents = events.map { it.toNativeEvent() }
        val results = mngr.process(userState, nativeEvents)

        // Each entry keeps its id, result and processed events but has its state set to null.
        val migratedMap = results.userState.snapshot().toStateSyncMap()
            .map { (key, value) ->
                key to QueryState.StateSyncQueryState(value.id, null, value.result, value.lastProcessedEvents)
            }
            .toMap()
        // The states themselves are returned separately as JSON; for example, query "q" with id
        // "a" becomes {"q": {"a": state}}.
        val thirdPartyMap = results.userState.snapshot().toStateSyncMap()
            .map { (key, value) -> key to mapOf(value.id to value.state) }
            .toMap()

        // The local userState above shadows the field; this call is what replaces the field and
        // publishes the snapshot.
        handleQueryResult("process", results)

        return Pair(
            migratedMap,
            thirdPartyAdapter.toJson(thirdPartyMap)
        )
    }

    @Synchronized
    override fun setQueryStates(queryStates: Map<String, QueryState.StateSyncQueryState>) {
        this.queryStates = queryStates
    }

    @Synchronized
    override fun processEvents(newEvents: ArrayList<Event>) {
        logger.debug(null) { "JAVASCRIPT: processEvents($newEvents)" }

        doOperation("processEvents") { s, c ->
            val nativeEvents = newEvents.map { it.toNativeEvent() }
            s.process(c, nativeEvents)
        }
    }

    @Synchronized
    override fun updateSession(userId: String, sessionId: String) {
        val currentUser = userIdSubject.value
        if (currentUser?.f() != userId) return // This data is for a different user, exit out

        logger.debug(null) { "JAVASCRIPT: updateSession" }

        doOperation("updateSession") { s, c ->
            s.updateEnvironment(c, PartialEnvironment(sessionId = sessionId))
        }
    }

    @Synchronized
    override fun updateExternalState(externalState: String, sync: Boolean): String {
        logger.debug(null) { "JAVASCRIPT: updateExternalState($externalState)" }

        val mgr = queryManager ?: throw IllegalStateException("Engine not initialised.")
        // Without a user state this reports to the crash reporter and returns "{}" instead of
        // throwing.
        val crdtState = userState

        return if (crdtState != null) {
            val (results, updatedState) = mgr.updateExternalState(crdtState, externalState)
            handleQueryResult("updateExternalState", results)
            // With sync set, an empty environment update also runs through doOperation, which
            // publishes a second snapshot.
            if (sync) {
                doOperation("updateEnvironment (externalState)") { s, c ->
                    s.updateEnvironment(c, PartialEnvironment())
                }
            }
            // Keeps crdtStates in step with the returned JSON, so a later mergeMigratedStates
            // starts from the updated states.
            crdtStates = Json.decodeFromString<Map<String, CRDTState>>(updatedState)
            updatedState
        } else {
            crashReporter.report(
                "QueryManager is null when attempting to updateExternalState",
                IllegalStateException("QueryManager is not initialised")
            )
            "{}"
        }
    }

    /**
     * Shared path for state-changing calls. It reads the manager and the user state, throwing if
     * either is null, then passes both to updateFn and hands the result to handleQueryResult. That
     * step stores the new user state and publishes it, so updateFn only has to return the result.
     */
    fun doOperation(
        name: String,
        updateFn: (StateProcessor<Any?>, UserState) -> StateProcessor.UpdateResult
    ) {
        val mgr = queryManager ?: throw IllegalStateException("Query manager is null")
        val crdtState = userState ?: throw IllegalStateException("User state is null")

        val result = updateFn(mgr, crdtState)

        logger.debug(null) { "JAVASCRIPT: $name" }
        logger.debug(null) { "result: $result" }

        handleQueryResult(name, result)
    }

    /**
     * Stores the new user state, logs one error per failing query name and makes a single crash
     * report with the names joined by newlines. It publishes the snapshot even when there are
     * errors.
     */
    fun handleQueryResult(operation: String, result: StateProcessor.UpdateResult) {
        userState = result.userState
        result.errors.forEach { queryName ->
            logger.error(null) { "Error in $operation for query $queryName" }
        }
        if (result.errors.isNotEmpty()) {
            crashReporter.report(result.errors.joinToString("\n"), null)
        }
        queryStatesSubject.onNext(result.userState.snapshot().toStateSyncMap())
    }

    /**
     * Order matters here. The user id is reset to None first, so observers stop receiving the old
     * user's states during initialisation. It is published only at the end, and switchMap then
     * picks up the snapshot left by the environment update.
     */
    fun startEngine(
        mngr: QueryManagerImpl,
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalikeData: LookalikeData
    ) {
        userIdSubject.onNext(None) // Some gets emitted below
        queryStatesSubject.onNext(emptyMap())

        // Replays the stored events, which updateUser has emptied beforehand.
        doOperation("init") { _, c -> mngr.init(c, sessionId, events.map { it.toNativeEvent() }) }

        this.thirdParty = thirdParty
        this.lookalikeData = lookalikeData

        // For example, segments {"a", "x"} with defined queries {"a", "b"} gives {"a"}. This
        // filtered set is what updateData compares against later.
        val validSegments =
            segments.intersect(queryManager?.queryDefinitions?.keys ?: emptySet())

        this.segments = validSegments

        doOperation("updateEnvironment (init)") { stateProcessor, userState_ ->
            stateProcessor.updateEnvironment(
                userState_,
                PartialEnvironment(
                    segments = mergeThirdPartySegments(thirdParty, segments),
                    lookalikeModels = lookalikeData.lookalikeToMap
                )
            )
        }

        userIdSubject.onNext(Some(userId)) // Now can set the user id to the `queryStatesSubject`
    }

    /**
     * Keeps only entries whose first result value is a Boolean; any other entry, including one
     * with an empty result, becomes null and is filtered out. For a kept entry, the state is
     * re-encoded with Moshi and decoded as a CRDTState, and each processed-events list becomes a
     * set. Example: result {"x": true} yields QueryResult(true).
     */
    fun Map<String, QueryState.StateSyncQueryState>.toEngineState(): StateSnapshot {
        val queryStates = this.mapValues { (_, v) ->
            val firstEntry = v.result.values.firstOrNull()
            when (firstEntry) {
                is Boolean -> {
                    val state = PJson.json.decodeFromString<CRDTState>(
                        anyAdapter.toJson(v.state)
                    )

                    QueryEntry(
                        id = v.id,
                        state = state,
                        result = QueryResult(firstEntry),
                        lastProcessedEvents =
                            v.lastProcessedEvents.mapValues { (_, v) -> v.toSet() }
                    )
                }
                else -> null
            }
        }.filterValues { it != null }
        return StateSnapshot(queryStates)
    }

    /**
     * Round-trips through the snapshot's serialized form; if Moshi parses it to null, an empty map
     * is returned.
     */
    fun StateSnapshot.toStateSyncMap(): Map<String, QueryState.StateSyncQueryState> {
        val asJson = this.serialize()

        return queryStatesAdapter.fromJson(asJson) ?: emptyMap()
    }

    companion object {
        /**
         * Example: a model with id "m" and weights w maps to {"m": {"1p": w}}.
         */
        val LookalikeData.lookalikeToMap
            get() = this.models
                .map { model -> model.id to mapOf("1p" to model.weights) }
                .toMap()

        /**
         * Example: thirdParty {"v": ["s1", "s2"]} with segments {"a"} gives {"v": {"s1": true,
         * "s2": true}, "1p": {"a": true}}. A third-party key named "1p" is overwritten by the
         * first-party entry.
         */
        fun mergeThirdPartySegments(
            thirdParty: Map<String, List<String>>,
            segments: Set<String>
        ): MutableMap<String, Map<String, Boolean>> =
            thirdParty
                .toList()
                .map { (key, value) -> key to value.map { it to true }.toMap() }
                .toMap()
                .toMutableMap()
                .apply { put("1p", segments.map { it to true }.toMap()) }

        /**
         * Time is the parsed dateTime's time value, or 0L when parsing returns null.
         */
        fun Event.toNativeEvent() =
            NativeEvent(
                type = type,
                properties = properties,
                time = DateAdapter.fromDateString(dateTime)?.time ?: 0L,
                persistentId = persistentId,
                viewId = viewId
            )
    }
}
