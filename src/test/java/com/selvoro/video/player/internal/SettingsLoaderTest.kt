/*
 * Runs SettingsLoader against canned HTTP answers keyed by URL prefix and against an in-memory
 * DataStore. Each test applies the stored flags before fetching, so the results show whether
 * fetched flags replace stored ones and whether a failed fetch keeps them. The answers map belongs
 * to a shared object, so each test sets its own settings answer before fetching.
 */
package com.selvoro.video.player.internal

import io.meltaria.player.base.Options
import kotlinx.coroutines.runBlocking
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
        /**
         * Returns whether there was data to delete, then clears it.
         */
        override suspend fun delete() = (data != null).also { data = null }
    }

    private val answers = PlayerHttpAnswers.answers

    init {
        // Runs for each test instance, so the canned client is registered before the class's first
        // fetch.
        PlayerHttpAnswers.register()
    }

    @Test
    fun fetchedFlagsApplyAndAreStoredWithTheChosenExperiment() = runBlocking {
        val options = Options()
        val settings = EnvironmentSettings.fromOptions(options)
        val experiment = ExperimentKey.PLAYER_ANDROID_EXPERIMENT_NETWORK_STACKS.key
        // Naming the experiment makes the loader ask the A/B service's choose endpoint, whose
        // answer picks cronet.
        answers[settings.settingsUrl] = 200 to """{"features":{"nerd_stats_easter_egg":true},"experiment":"$experiment"}"""
        answers["${settings.globoAbUrl}/choose"] = 200 to """{"experiments":[{"name":"$experiment","alternative":"cronet"}]}"""
        val store = MemoryStore()

        SettingsLoader.applyStoredFlags(store)
        SettingsLoader.fetchAndApply(options)

        assertTrue(FeatureFlags.isEnabled(FeatureFlag.NERD_STATS_EASTER_EGG))
        assertFalse(FeatureFlags.isEnabled(FeatureFlag.LATENCY_EASTER_EGG))
        // Only the fetched features are stored, while the experiment choice goes to
        // ExperimentStore.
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
        // The 500 neither clears nor rewrites the stored flags.
        assertEquals(mapOf("latency_easter_egg" to true), store.data)
    }
}
