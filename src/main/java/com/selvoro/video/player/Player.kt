/*
 * Extends the base player so that its construction and configuration are driven by the shared
 * dependency registry. The constructor reads event filters and control and play modes from
 * registry factories, and each instance resolves its plugin configuration once. configure
 * publishes the options into the registry, starts plugins and registers three playback entries. It
 * also tears down the core when switching to or from audio, replaces any running settings fetch,
 * then adds plugin ids and hands the options to the base class. destroy cancels the fetch and
 * forgets the mime type, while the companion installs the default cookie handler once when the
 * class initializes.
 */
package com.selvoro.video.player

import androidx.annotation.Keep
import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.device.DeviceData
import com.selvoro.video.player.internal.BaseSettings
import com.selvoro.video.player.internal.CookieInstaller
import com.selvoro.video.player.internal.CoreEventFilter
import com.selvoro.video.player.internal.DependencyRegistry
import com.selvoro.video.player.internal.Dispatchers2
import com.selvoro.video.player.internal.Logger
import com.selvoro.video.player.internal.PlaybackSettings
import com.selvoro.video.player.internal.Plugins
import com.selvoro.video.player.internal.SettingsLoader
import com.selvoro.video.player.internal.VideoInfoParser
import com.selvoro.video.player.playback.AndyExoplayerPlayback
import com.selvoro.video.player.playback.IdPlayback
import com.selvoro.video.player.util.EnvironmentOption
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Options
import io.meltaria.player.playback.AudioExoPlayerPlayback
import io.meltaria.player.plugin.Loader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each constructor argument comes from invoking its registry factory at construction time, so the
 * registry must already hold CoreEventFilter, BaseSettings and PlaybackSettings.
 */
@Keep
class Player : io.meltaria.player.Player(
    coreEventsToListen = (DependencyRegistry.graph.dependencies.getValue(CoreEventFilter::class).invoke() as CoreEventFilter).getEventsToListen(),
    playerMediaControlMode = (DependencyRegistry.graph.dependencies.getValue(BaseSettings::class).invoke() as BaseSettings).modes,
    playerPlayMode = (DependencyRegistry.graph.dependencies.getValue(PlaybackSettings::class).invoke() as PlaybackSettings).modes
) {
    private val pluginConfig = DependencyRegistry.graph.dependencies.getValue(Plugins::class).invoke() as Plugins
    /**
     * Holds the latest settings fetch, which is cancelled before a new one starts and on destroy.
     */
    private var playerSettingsJob: Job? = null
    /**
     * Mime type from the last configure; it is null before any configure or after destroy, which
     * makes shouldDestroyCore return false.
     */
    private var currentMimeType: String? = null

    fun destroy() {
        playerSettingsJob?.cancel()
        currentMimeType = null
        destroyCore()
    }

    /**
     * True only when the type changes and either side is audio: audio followed by video gives
     * true, while one video type followed by another gives false.
     */
    private fun shouldDestroyCore(mimeType: String?) =
        currentMimeType != null && currentMimeType != mimeType &&
                (currentMimeType == PlayerMimeType.AUDIO.value || mimeType == PlayerMimeType.AUDIO.value)

    override fun configure(options: Options) {
        DependencyRegistry.graph.dependencies[Options::class] = { options }
        pluginConfig.start()
        Loader.register(AndyExoplayerPlayback.entry)
        Loader.register(IdPlayback.entry)
        Loader.register(AudioExoPlayerPlayback.entry)
        // This check must run before currentMimeType is overwritten below, since the comparison
        // needs the previous value.
        if (shouldDestroyCore(options.mimeType)) {
            destroyCore()
        }
        currentMimeType = options.mimeType
        playerSettingsJob?.cancel()
        // The fetch runs asynchronously, so super.configure below does not wait for the fetched
        // settings.
        playerSettingsJob = Dispatchers2.launch {
            SettingsLoader
                .fetchAndApply(options)
        }

        VideoInfoParser.setActivityClass(options, activity?.javaClass)

        // Logging Environment and disableAds
        options[EnvironmentOption.ENVIRONMENT.value]?.let {
            Logger.log(TAG, "User Environment: " + (it as String))
        }
        Logger.log(TAG, "DISABLE_ADS: " + options[PlayerOption.DISABLE_ADS.value])

        // Plugin ids are joined with the default ", " separator and stored before the base class
        // reads the options.
        options.put(MeltariaOption.MEDIA_CONTROL_PLUGINS.value, pluginConfig.getPluginIds().joinToString())
        super.configure(options)
    }

    /**
     * Determines whether background playback (without any video being displayed) is disabled or enabled.
     * Default configuration (false) is enabled.
     */
    var disableBackgroundPlayback: Boolean
        get() = core?.options?.let { VideoInfoParser.isDisableBackgroundPlayback(it) } ?: false
        set(value) {
            // Without a core the setter does nothing; writing the options back to the core is what
            // applies the change.
            core?.let {
                val options = it.options
                VideoInfoParser.setDisableBackgroundPlayback(options, value)
                it.options = options
            }
        }

    /**
     * Determines whether Picture-in-Picture mode (while playing video on other activities) is disabled or enabled.
     * Default configuration (false) is enabled.
     */
    var disablePictureInPictureMode: Boolean
        get() = core?.options?.let { VideoInfoParser.isDisablePictureInPictureMode(it) } ?: false
        set(value) {
            core?.let {
                val options = it.options
                VideoInfoParser.setDisablePictureInPictureMode(options, value)
                it.options = options
            }
        }

    @Keep
    companion object {
        private const val TAG = "Player"

        /**
         * @return [DeviceData] with relevant info about the device.
         */
        @JvmStatic
        val deviceData = DeviceData

        private val cookieManager = DependencyRegistry.graph.dependencies.getValue(CookieInstaller::class).invoke() as CookieInstaller

        /**
         * @return [String] used by cast receiver.
         */
        @JvmStatic
        val chromecastDomain: String
            get() = BaseObject.applicationContext.packageName?.plus("_android") ?: "undefined"

        init {
            // Runs once per class initialization, not once per Player instance.
            cookieManager.installDefaultCookieHandler()
            Logger.log(TAG, "Player Version: 43.0.0", true)
            Logger.log(TAG, "Default Environment: production")
        }
    }
}
