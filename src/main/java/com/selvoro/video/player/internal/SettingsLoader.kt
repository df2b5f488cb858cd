/*
 * Applies feature flags saved on the device, then refreshes them from the remote settings URL and
 * saves the new values back. loadFlags or applyStoredFlags must run before fetchAndApply, because
 * that sets the storage that fetchAndApply writes to. Without it, fetched flags are applied but
 * not saved. A settings response can name an experiment, which is then asked for from the A/B URL.
 * The parsed pair, or null, is put in ExperimentStore.
 */
package com.selvoro.video.player.internal

import android.content.Context

import io.meltaria.player.base.Options

import org.json.JSONObject

internal object SettingsLoader {

    /**
     * Set only by applyStoredFlags. While it is null, the save in fetchAndApply does nothing.
     */
    private var cachedStorage: DataStore<Map<String, Boolean>>? = null

    private val httpClient by lazy {
        DependencyRegistry.dependencies.getValue(HttpClient::class).invoke() as HttpClient
    }
    private val settingsParser = SettingsParser()
    private val experimentParser = ExperimentParser()

    suspend fun loadFlags(context: Context) {
        applyStoredFlags(FileStorage(context, "flags.bin"))
    }

    suspend fun applyStoredFlags(storage: DataStore<Map<String, Boolean>>) {
        cachedStorage = storage
        // A null load result sets the flags to an empty map.
        FeatureFlags.setFlags(storage.load() ?: emptyMap())
    }

    private suspend fun requestExperiment(
        options: Options,
        experimentName: String?
    ): Pair<String, String>? {
        if (experimentName == null) return null
        // Only the network-stacks experiment is requested; any other name gives null.
        return when (experimentName) {
            ExperimentKey.PLAYER_ANDROID_EXPERIMENT_NETWORK_STACKS.key -> {
                val settings = EnvironmentSettings.fromOptions(options)
                val globoAbUrl = settings.globoAbUrl
                val experimentsPath = "/choose?experiments=$experimentName"
                httpClient.get("$globoAbUrl$experimentsPath").takeIf { it.isSuccessful }
                    ?.let { experimentParser.fromJson(JSONObject(it.body)) }
            }
            else -> null
        }
    }

    private suspend fun requestSettings(
        options: Options
    ): RemoteSettings? {
        val settings = EnvironmentSettings.fromOptions(options)
        val settingsUrl = settings.settingsUrl
        return httpClient.get(settingsUrl).takeIf { it.isSuccessful }
            ?.let { settingsParser.fromJson(JSONObject(it.body)) }
    }

    suspend fun fetchAndApply(
        options: Options
    ) {
        try {
            val result = requestSettings(options)
            // A non-success response ends the refresh here, and the current flags stay as they
            // are.
            result ?: return
            FeatureFlags.setFlags(result.features)
            cachedStorage?.save(result.features)
            // The result is stored even when it is null, for example when the settings name no
            // experiment.
            requestExperiment(options, result.experiment).also {
                ExperimentStore.store(it)
            }
        } catch (exception: Exception) {
            Logger.log("PlayerSettings", "Exception: ${exception.localizedMessage}")
        }
    }
}
