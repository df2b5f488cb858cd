package com.selvoro.video.player.internal

import io.meltaria.player.base.Options
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The player's remote settings: fetched flags take effect and are stored, the A/B choice for a
 * known experiment is kept, and a failed fetch leaves the flags in force.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsLoaderTest {

    private class MemoryStore : DataStore<Map<String, Boolean>> {
        var data: Map<String, Boolean>? = null
        override suspend fun save(data: Map<String, Boolean>) { this.data = data }
        override suspend fun load() = data
        override suspend fun delete() = (data != null).also { data = null }
    }

    private companion object {
        // SettingsLoader keeps the first client it is given, so the answers are shared by the tests.
        val answers = mutableMapOf<String, Pair<Int, String>>()
        val answering = Interceptor { chain ->
            val url = chain.request().url.toString()
            val (code, body) = answers.entries.firstOrNull { url.startsWith(it.key) }?.value ?: (404 to "{}")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        val client = HttpClient(OkHttpClient.Builder().addInterceptor(answering).build())
    }

    init {
        DependencyRegistry.dependencies[HttpClient::class] = { client }
    }

    @Test
    fun fetchedFlagsApplyAndAreStoredWithTheChosenExperiment() = runBlocking {
        val options = Options()
        val settings = EnvironmentSettings.fromOptions(options)
        val experiment = ExperimentKey.PLAYER_ANDROID_EXPERIMENT_NETWORK_STACKS.key
        answers[settings.settingsUrl] = 200 to """{"features":{"nerd_stats_easter_egg":true},"experiment":"$experiment"}"""
        answers["${settings.globoAbUrl}/choose"] = 200 to """{"experiments":[{"name":"$experiment","alternative":"cronet"}]}"""
        val store = MemoryStore()

        SettingsLoader.applyStoredFlags(store)
        SettingsLoader.fetchAndApply(options)

        assertTrue(FeatureFlags.isEnabled(FeatureFlag.NERD_STATS_EASTER_EGG))
        assertFalse(FeatureFlags.isEnabled(FeatureFlag.LATENCY_EASTER_EGG))
        assertEquals(mapOf("nerd_stats_easter_egg" to true), store.data)
        assertEquals(experiment to "cronet", ExperimentStore.experiment)
    }

    @Test
    fun aFailedFetchKeepsTheStoredFlags() = runBlocking {
        val options = Options()
        answers[EnvironmentSettings.fromOptions(options).settingsUrl] = 500 to "{}"
        val store = MemoryStore().apply { data = mapOf("latency_easter_egg" to true) }

        SettingsLoader.applyStoredFlags(store)
        SettingsLoader.fetchAndApply(options)

        assertTrue(FeatureFlags.isEnabled(FeatureFlag.LATENCY_EASTER_EGG))
        assertEquals(mapOf("latency_easter_egg" to true), store.data)
    }
}
