/*
 * Declares how user state is driven by events and environment changes, and supplies a factory that
 * builds the concrete manager. createManager compiles each query definition with a Rhino-backed
 * interpreter over one shared lookup set, wraps each compiled node as a Query2, and passes the
 * results to QueryManagerImpl with the event routing and checksums. UpdateResult carries the
 * resulting user state together with error messages.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.NamedQuery
import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.android.rhinoengine.RhinoEngine

interface StateProcessor<P> {
    class QueryManagerFactory {
        companion object {
            @JvmStatic
            fun createManager(
                queryDefinitions: QueryDefinitions,
                rhinoEngine: RhinoEngine,
            ): QueryManagerImpl<Any?> {
                val interpreter = Interpreter<Any?>(rhinoEngine)
                // A missing ahoCorasickLookup or subexpressionsLookup becomes an empty list, and
                // the subexpressions lookup starts with its own empty LinkedHashMap.
                val lookups = Interpreter.Lookups(
                    queryDefinitions.definitions.literalsLookup,
                    queryDefinitions.definitions.eventsLookup,
                    queryDefinitions.definitions.propertiesLookup,
                    queryDefinitions.definitions.ahoCorasickLookup
                        ?: emptyList(),
                    queryDefinitions.definitions.subexpressionsLookup
                        ?.let { Interpreter.SubexpressionsLookup(it, LinkedHashMap()) }
                        ?: Interpreter.SubexpressionsLookup(
                            emptyList(),
                            LinkedHashMap()
                        ),
                )
                val queries: MutableList<Pair<String, Query2<Any?>>> = ArrayList()
                for ((key, value) in queryDefinitions.definitions.queries) {
                    // A definition that makes the interpreter throw IllegalArgumentException is
                    // skipped without notice; any other exception, or a result that is not a
                    // QueryNode and so fails the cast, propagates and stops the whole build.
                    val query = try {
                        interpreter.evaluate(lookups, value) as QueryNode<*, *>
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    val element = query?.let { key to Queries.makeQuery(it) as Query2<Any?> }
                    if (element != null) {
                        queries.add(element)
                    }
                }
                // Checksums come from queryDefinitions.options and the event-name-to-ids routing
                // from eventSegments, so queries skipped above may still be routed and given a
                // checksum.
                return QueryManagerImpl(
                    queries = queries.toMap(),
                    idsByQueryName = queryDefinitions.definitions.eventSegments,
                    rhinoEngine = rhinoEngine,
                    checksums = queryDefinitions.options,
                )
            }
        }
    }

    /**
     * Equality and hashing cover both the user state and the error list.
     */
    class UpdateResult(val userState: UserState, val errors: List<String>) {
        override fun toString(): String {
            return "Result(" +
                    "userState=" + userState +
                    ", errors=" + errors +
                    ')'
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is UpdateResult) {
                if (userState != other.userState) return false
                if (errors != other.errors) return false
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            var result: Int = userState.hashCode()
            result = 31 * result + errors.hashCode()
            return result
        }
    }

    fun init(userState: UserState, sessionId: String, eventsCache: ArrayList<NamedQuery<P>>): UpdateResult
    fun process(userState: UserState, events: ArrayList<NamedQuery<P>>): UpdateResult
    fun updateEnvironment(userState: UserState, environment: PartialEnvironment): UpdateResult
}
