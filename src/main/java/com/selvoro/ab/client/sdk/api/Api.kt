/*
 * Calls an A/B experiment service over HTTP with Ktor: `choose` gets the chosen alternatives for a
 * set of experiments, `isolationChoose` does the same for isolation experiments, and `event`
 * reports an event for an experiment already chosen. Each of these calls creates its own HTTP
 * client and closes it in a `finally` block, so no client outlives a call. After both choose
 * calls, the response, the measured latency and the Android SDK level are turned into a `Metrics`
 * record and posted to the `PROD_METRICS` host. Choose and event requests go to the host of the
 * `environments` constructor argument, which defaults to `PROD`.
 */
package com.selvoro.ab.client.sdk.api

import android.os.Build
import com.selvoro.ab.client.sdk.api.model.ChooseIsolateResponse
import com.selvoro.ab.client.sdk.api.model.ChooseResponse
import com.selvoro.ab.client.sdk.api.model.ChooseType
import com.selvoro.ab.client.sdk.api.model.EventRequest
import com.selvoro.ab.client.sdk.api.model.ExperimentMetric
import com.selvoro.ab.client.sdk.api.model.ExperimentRequest
import com.selvoro.ab.client.sdk.api.model.GloboABChooseRequest
import com.selvoro.ab.client.sdk.api.model.Keys
import com.selvoro.ab.client.sdk.api.model.Metrics
import com.selvoro.ab.client.sdk.http.HttpClientFactory
import com.selvoro.ab.client.sdk.model.event.EventType
import app.experiments.ExperimentParam
import app.experiments.GloboABChosenExperiment
import experiments.GloboABExperiments
import app.experiments.GloboABIsolateChosenExperiment
import app.experiments.MapConverter
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.serialization.json.Json

internal class Api(
    private val environments: ApiEnvironments = ApiEnvironments.PROD,
) {

    /**
     * Replaces rather than adds: any header already present under the same name is removed first,
     * so each given header ends up with exactly one value. For example, a `Content-Type` entry in
     * the map overrides the JSON content type set just before this call.
     */
    private fun HttpRequestBuilder.putHeaders(headers: Map<String, String>) {
        headers.forEach { (header, value) ->
            if (this.headers.names().contains(header)) {
                this.headers.remove(header)
            }
            this.headers.append(header, value)
        }
    }

    /**
     * Appends the query parameter only when the value is neither null nor blank, so `null`, `""`
     * or `"  "` add nothing to the URL.
     */
    private fun HttpRequestBuilder.addParameter(key: String, value: String?) {
        if (!value.isNullOrBlank()) {
            this.url.parameters.append(key, value.toString())
        }
    }

    /**
     * Chooses the transport from the input. If no experiment has a context and none asks for an
     * impression, it sends a GET with the experiment names in the query string. Otherwise it sends
     * a POST with a JSON body. For example, experiments `a` and `b` with empty contexts and
     * `generateImpression = false` produce `GET choose?experiments=a,b&userId=…`.
     */
    suspend fun choose(experiments: GloboABExperiments): List<GloboABChosenExperiment> {
        val client = HttpClientFactory.createHttpClient()
        try {
        // The monotonic mark is taken before `execute`, so the latency covers the whole request
        // and excludes the body decoding that follows.
        val latencyMark = TimeSource.Monotonic.markNow()
        val response: HttpResponse =
            if (!experiments.experiments.any { it.context.isNotEmpty() || it.generateImpression }) {
                HttpStatement(
                    HttpRequestBuilder().apply {
                        contentType(ContentType.Application.Json)
                        url {
                            host = environments.url
                            encodedPath = "choose"
                        }
                        putHeaders(experiments.extras)
                        // Names are joined with commas into a single `experiments` parameter. This
                        // value is appended directly rather than through `addParameter`, so an
                        // empty experiment list still sends `experiments=`.
                        experiments
                            .experiments
                            .map { it.name }
                            .joinToString(",")
                            .let {
                                url.parameters.append("experiments", it)
                            }
                        addParameter("userId", experiments.userId)
                        addParameter("userIdType", experiments.userIdType)
                        addParameter("glbExpIdToken", "")
                        addParameter("hsIdToken", "")
                        method = HttpMethod.Get
                    },
                    client,
                ).execute()
            } else {
                HttpStatement(
                    HttpRequestBuilder().apply {
                        contentType(ContentType.Application.Json)
                        url {
                            host = environments.url
                            encodedPath = "choose"
                        }

                        putHeaders(experiments.extras)

                        setBody(
                            GloboABChooseRequest(
                                experiments = experiments.experiments.map {
                                    // Each context map is sent as a list of pairs, together with
                                    // that experiment's impression flag.
                                    ExperimentRequest(
                                        name = it.name,
                                        context = MapConverter.toPairList(it.context),
                                        generateImpression = it.generateImpression,
                                    )
                                },
                                userId = experiments.userId,
                                userIdType = experiments.userIdType,
                            ),
                        )
                        method = HttpMethod.Post
                    },
                    client,
                ).execute()
            }
        // Despite the name, this holds a `Duration`; it is reduced to whole milliseconds only when
        // the metrics are built.
        val latencyInMillis = latencyMark.elapsedNow()
        val chooseResponse: ChooseResponse = response.body()
        // Every chosen experiment gets the single `glbExpIdToken` from the top level of the
        // response. A null `properties` becomes an empty map in `items`.
        val chosenExperiments = chooseResponse.experiments.map {
            GloboABChosenExperiment(
                glbExpIdToken = chooseResponse.glbExpIdToken,
                name = it.name,
                alternative = it.alternative,
                testId = it.testId,
            ).also { res -> res.items = it.properties.orEmpty() }
        }

        // The metrics post is awaited before the result is returned. If it throws, `choose` throws
        // too and the chosen list is not returned.
        sendMetrics(response.body(), latencyInMillis, false)
        return chosenExperiments
        } finally {
            client.close()
        }
    }

    /**
     * Builds the event payload from the fields stored on the chosen experiment, with its
     * `attributes` as request headers, and POSTs it to `event`. The response is neither read nor
     * checked.
     */
    suspend fun event(type: EventType, experimentChosen: GloboABChosenExperiment) {
        val sendEventRequest = EventRequest(
            glbExpIdToken = experimentChosen.glbExpIdToken.ifBlank { "" },
            experiment = experimentChosen.name,
            origin = experimentChosen.message.ifBlank { "" },
            source = experimentChosen.status.ifBlank { "" },
            event = type.eventValue,
            testId = experimentChosen.testId,
            alternative = experimentChosen.alternative,
            context = MapConverter.toPairList(experimentChosen.extras),
            timestamp = experimentChosen.source,
        )

        val client = HttpClientFactory.createHttpClient()
        try {
        HttpStatement(
            HttpRequestBuilder().apply {
                contentType(ContentType.Application.Json)
                url {
                    host = environments.url
                    encodedPath = "event"
                }
                putHeaders(experimentChosen.attributes)
                setBody(sendEventRequest)
                method = HttpMethod.Post
            },
            client,
        ).execute()
        } finally {
            client.close()
        }
    }

    /**
     * The `isIsolation` flag decides both which response type the body is decoded as and which
     * `ChooseType` is written into `keys`. Only `testId` and `name` are kept for each experiment.
     * `keys` is a JSON string of `Keys`, not a nested object.
     */
    private suspend fun mapHttpResponseToMetrics(
        response: HttpResponse,
        latency: Duration,
        isIsolation: Boolean,
    ): Metrics {
        val chooseType = if (isIsolation) ChooseType.abIsolation else ChooseType.ab
        val experimentMetrics = if (isIsolation) {
            val isolationChooseResponse: ChooseIsolateResponse = response.body()
            isolationChooseResponse.experiments.map {
                ExperimentMetric(testId = it.testId, name = it.name)
            }
        } else {
            val chooseResponse: ChooseResponse = response.body()
            chooseResponse.experiments.map {
                ExperimentMetric(testId = it.testId, name = it.name)
            }
        }

        // The timestamp is the request time recorded on the response, and the status code is
        // whatever the choose call returned, so failed calls are reported as well.
        return Metrics(
            latency = latency.inWholeMilliseconds,
            experiments = ArrayList(experimentMetrics),
            timestamp = response.requestTime.timestamp,
            statusCode = response.status.value,
            platform = "Android ${Build.VERSION.SDK_INT}",
            keys = Json.encodeToString(Keys.Companion.serializer(), Keys(chooseType)),
        )
    }

    /**
     * Uses its own client, separate from the caller's. The host is always `PROD_METRICS`, whatever
     * `environments` was passed to the constructor.
     */
    private suspend fun sendMetrics(
        response: HttpResponse,
        latency: Duration,
        isIsolation: Boolean,
    ) {
        val client = HttpClientFactory.createHttpClient()
        try {
        val metrics = mapHttpResponseToMetrics(response, latency, isIsolation)

        HttpStatement(
            HttpRequestBuilder().apply {
                contentType(ContentType.Application.Json)
                url {
                    host = ApiEnvironments.PROD_METRICS.url
                    encodedPath = "api/v1/performance"
                }

                setBody(metrics)
                method = HttpMethod.Post
            },
            client,
        ).execute()
        } finally {
            client.close()
        }
    }

    /**
     * Sends a GET to `isolation/choose` with no query parameters and no extra headers.
     */
    suspend fun isolationChoose(isolationChoose: ExperimentParam?): List<GloboABIsolateChosenExperiment> {
        val client = HttpClientFactory.createHttpClient()
        try {
        val latencyMark = TimeSource.Monotonic.markNow()
        val response: HttpResponse = HttpStatement(
            HttpRequestBuilder().apply {
                contentType(ContentType.Application.Json)
                url {
                    host = environments.url
                    encodedPath = "isolation/choose"
                    // fails with a NullPointerException when no isolation parameters are given
                    isolationChoose!!
                }
                method = HttpMethod.Get
            },
            client,
        ).execute()
        val latencyInMillis = latencyMark.elapsedNow()
        val isolationChooseResponse: ChooseIsolateResponse = response.body()
        // Maps each returned experiment the way `choose` does, and also keeps its `selected` flag.
        // A null `properties` is stored as an empty map.
        val chosenExperiments = isolationChooseResponse.experiments.map {
            GloboABIsolateChosenExperiment(
                glbExpIdToken = isolationChooseResponse.glbExpIdToken,
                name = it.name,
                alternative = it.alternative,
                testId = it.testId,
                selected = it.selected,
            ).also { res -> res.properties = it.properties.orEmpty() }
        }

        // Passing `true` makes the metrics decode the body as an isolation response and tag it
        // `abIsolation`.
        sendMetrics(response.body(), latencyInMillis, true)
        return chosenExperiments
        } finally {
            client.close()
        }
    }
}
