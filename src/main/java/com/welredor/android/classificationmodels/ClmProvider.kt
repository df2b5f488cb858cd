/*
 * Fetches classification-model segments for the user's current cohorts and exposes each response
 * as cohort ids and as activation lists. The configured debounce interval drives the pipeline:
 * each new interval restarts it, combining debounced cohorts from query states with the user id
 * and calling the API for each pair. The shared result replays its latest response, and because
 * replay never expires, a new subscriber gets it even after all others have left.
 */
package com.welredor.android.classificationmodels

import com.welredor.android.classificationmodels.api.ClmSegmentationApi
import com.welredor.android.classificationmodels.api.model.ClmSegmentationRequest
import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.QueryState
import com.welredor.android.engine.model.toCohorts
import io.reactivex.Observable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.rx2.asFlow

internal class ClmProvider(
    userIdProvider: Observable<String>,
    configProvider: ConfigProvider,
    private val api: ClmSegmentationApi,
    queryStatesObservable: Observable<Map<String, QueryState>>,
    scope: ContextScope
) : ClmCohortsProvider, ClmActivationsProvider {

    /**
     * The empty list comes first, so a collector has a value before any response, including the
     * replayed one, arrives.
     */
    override fun getClassificationModelCohorts(): Flow<List<String>> = responses
        .map { it.cohorts }
        .onStart { emit(emptyList()) }

    /**
     * Null gam or xandrSsp lists become empty lists, so the activations object never holds null.
     */
    override fun getClassificationModelActivations(): Flow<ClassificationModelActivations> = responses
        .map { ClassificationModelActivations(gamActivations = it?.gam.orEmpty(), xandrActivations = it?.xandrSsp.orEmpty()) }
        .onStart { emit(ClassificationModelActivations(gamActivations = emptyList(), xandrActivations = emptyList())) }

    // Requests the segments again whenever the cohorts or the user id change, debounced by the configured interval.
    private val responses: SharedFlow<ClmSegmentationResponse> = configProvider
        .configuration()
        .map { it.classificationModels.debounceMillis }
        .distinctUntilChanged()
        .flatMapLatest { debounceMillis ->

            val queryStatesFlow = queryStatesObservable
                .asFlow()
                .map { it.toCohorts() }
                .distinctUntilChanged()
                .debounce(debounceMillis)

            // A repeated user id does not trigger another request.
            val userIdFlow = userIdProvider.asFlow().distinctUntilChanged()

            // Combine emits only once both flows have produced a value.
            queryStatesFlow
                .combine(userIdFlow) { cohorts, userId -> cohorts to userId }
                .mapNotNull { (cohorts, userId) ->
                    try {
                        // Non-numeric cohort strings are dropped, so ["12", "abc"] sends [12].
                        api.getClassificationModelSegments(
                            ClmSegmentationRequest(
                                userId = userId,
                                userCohorts = cohorts.mapNotNull { it.toIntOrNull() }
                            )
                        )
                    } catch (e: CancellationException) {
                        // Rethrowing keeps cancellation from flatMapLatest or the scope working
                        // instead of counting it as a failed call.
                        throw e
                    } catch (e: Exception) {
                        // mapNotNull drops this null, so the flow keeps running and subscribers
                        // keep the last successful response.
                        null
                    }
                }
        }
        .shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(replayExpirationMillis = Long.MAX_VALUE),
            replay = 1
        )
}
