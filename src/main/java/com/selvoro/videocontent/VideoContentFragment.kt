/*
 * Hosts a video player screen as a fragment. The companion factory starts the module's Koin
 * container and stores the configuration in the arguments; onCreate reads it back and builds the
 * player. onCreateView then wires casting, orientation sensing, the playlist load, player plugins
 * and a Compose tree driven by the view model's result state. Playback goes through
 * playVideo(videoIdOrUrl), which either hands the current item to a connected cast session or
 * rebuilds optionMap from the configuration and reconfigures the local player. Full-screen,
 * orientation and picture-in-picture code share fullScreenState and the activity's requested
 * orientation, while cast callbacks switch between cast and local playback.
 */
package com.selvoro.videocontent

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.MutableState
import analytics.sendMediaEvent
import castutils.AppContextHolder
import session.CastSingletons
import device.CastDevice
import casterror.CastError2
import media.TrackSelection
import castsession.GlobocastEvents
import com.selvoro.architecture.DataResult
import com.selvoro.architecture.extension.toAdPublisherId
import com.selvoro.video.player.Player
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.videocontent.core.di.VideoContentKoin
import com.selvoro.videocontent.core.util.CastPlugin
import com.selvoro.videocontent.core.util.NativeCorePlugin
import com.selvoro.videocontent.core.util.PipPlugin
import com.selvoro.videocontent.core.util.PlayerBackPlugin
import com.selvoro.videocontent.core.util.PlayerSharePlugin
import com.selvoro.videocontent.core.util.ViewPort
import com.selvoro.videocontent.core.util.cachedValues
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.screen.VideoContentScreen
import com.selvoro.videocontent.theme.NativeTheme
import com.dortavik.commercial.getWelredorData
import com.dortavik.commercial.releaseWelredor
import globocast.GloboCast
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Options
import io.meltaria.player.plugin.Loader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.KoinComponent
import tv.com.selvoro.chromecastdeviceservice.CastConfig
import tv.com.selvoro.globocastsdk.api.connector.GlobocastConnectorListener
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.view.router.Globocast
import java.lang.ref.WeakReference
import java.security.InvalidParameterException
import java.util.Locale
import androidx.annotation.Keep

/**
 * Being a KoinComponent makes the viewModel() delegate resolve through getKoin(), and the two cast
 * listener interfaces are registered in configureGloboCast and removed in onDestroyView.
 */
class VideoContentFragment : Fragment(), KoinComponent, GlobocastConnectorListener, GlobocastEvents {
    @Keep
    companion object {
        /**
         * Bundle key written by newInstance and read in onCreate; both sides must use this same
         * key.
         */
        private const val VIDEO_CONFIGURATION = "VIDEO_CONFIGURATION"

        /**
         * Koin is started here, before the fragment exists, so the viewModel delegate can resolve
         * later. The default locale is set for the whole process, not only for this screen.
         */
        @JvmStatic
        @Keep
        fun newInstance(
            context: Context,
            listener: VideoContentEvents,
            configuration: VideoContentConfiguration,
            onVideoLoad: (videoContentDomain: VideoContentDomain) -> Unit = {},
        ): VideoContentFragment {
            VideoContentKoin.start(context = context, tenant = configuration.tenant, baseURL = configuration.baseUrl)
            Locale.setDefault(Locale("pt", "BR"))

            return VideoContentFragment().apply {
                // Meltaria is initialized before the fragment's onCreate builds a Player.
                io.meltaria.player.Player.initialize(context)
                playerEventsListener = listener
                setOnVideoLoadListener(onVideoLoad)
                // bundleOf accepts only Bundle-compatible types, so the configuration type must be
                // storable in a Bundle or this call throws.
                arguments = bundleOf(Pair(first = VIDEO_CONFIGURATION, second = configuration))
            }
        }
    }

    /**
     * Invoked by the screen through the lambda passed in setContent; stays null if no listener was
     * set.
     */
    private var onVideoLoad: ((videoContentDomain: VideoContentDomain) -> Unit)? = null
    private var decorView: View? = null
    private var orientationListener: OrientationEventListener? = null
    /**
     * Replaced with a fresh map on each local playVideo before configureVideoOptions fills it. The
     * set* helpers throw UninitializedPropertyAccessException if they run before that first
     * assignment.
     */
    private lateinit var optionMap: HashMap<String, Any?>
    /**
     * Compose state, so the screen recomposes when full-screen mode changes; read through
     * isFullScreen().
     */
    private var fullScreenState: MutableState<Boolean> = mutableStateOf(false)
    private val viewModel: VideoContentViewModel by viewModel()
    /**
     * The lazy value is fixed at its first read, which happens in configureGloboCast right after
     * GloboCast.instance is assigned.
     */
    private val globoCast: GloboCast? by lazy { GloboCast.instance }

    lateinit var configuration: VideoContentConfiguration
    var errorCode: String = ""
    internal var playerEventsListener: VideoContentEvents? = null
    internal var player: Player? = null
    internal var playerView: View? = null

    /**
     * One map reused across playbacks; each call to setCommercialsCustomData overwrites its five
     * keys and puts the same instance into optionMap.
     */
    private val commercialCustomData = hashMapOf<String, String?>()

    /**
     * A missing arguments bundle or a missing configuration entry both throw
     * InvalidParameterException, so the fragment has to be created through newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            (args.get(VIDEO_CONFIGURATION) as VideoContentConfiguration?)?.let { videoContentConfiguration ->
                configuration = videoContentConfiguration
                // Built once per fragment instance, not once per view, and torn down only in
                // onDestroy.
                player = newPlayerInstance()
            } ?: throw InvalidParameterException()
        } ?: throw InvalidParameterException()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // Runs first so the cast singletons and listeners exist before plugins are registered and
        // before the composition reads globoCast.
        configureGloboCast(chromeCastId = configuration.chromeCastId.orEmpty())
        return ComposeView(inflater.context).apply {
            setupPhysicalScreenOrientationListener()
            // The configuration is handed over before either playlist call below, because both
            // read it from the view model.
            viewModel.videoContentConfiguration = configuration
            // The custom playlist is used only when all three conditions hold: auto-next on
            // lightbox is enabled, the playlist is disabled, and the custom list has at least one
            // video. Otherwise the playlist is fetched.
            if (configuration.enableAutoNextOnLightBox && configuration.disablePlaylist && configuration.autoNextCustomPlaylist?.videos?.isNotEmpty() == true) {
                viewModel.setupAutoNextPlayList(configuration.autoNextCustomPlaylist?.videos)
            } else {
                viewModel.getVideoContentPlaylist()
            }
            // Plugins are skipped while in picture-in-picture mode, so a view recreated in that
            // mode keeps whatever plugins are already registered.
            if (!viewModel.isInPipMode.value) {
                setPlayerPlugins(chromeCastId = configuration.chromeCastId.orEmpty())
            }
            // Inflated here but not attached; the screen receives the fragment and places the
            // view.
            playerView = createPlayerView()
            setContent {
                // collectAsState makes this block recompose on every new result from the view
                // model.
                val videoContents = viewModel.resultState.collectAsState().value
                val videoContentDomain = when (videoContents) {
                    is DataResult.Success -> {
                        viewModel.isFirstLoad.value = false
                        videoContents.data
                    }
                    is DataResult.Error -> {
                        viewModel.isFirstLoad.value = false
                        // Keyed on the error result, so the listener hears about each distinct
                        // error once rather than on every recomposition.
                        LaunchedEffect(videoContents) {
                            playerEventsListener?.onGenericError(errorCode = null, message = videoContents.throwable?.message)
                        }
                        null
                    }
                    else -> {
                        println(message = "Not used")
                        null
                    }
                }
                // An explicit dark-mode setting wins; null falls back to the system theme.
                val theme = configuration.enableDarkMode ?: isSystemInDarkTheme()

                globoCast?.let {
                    if (it.globocastConnector != null) {
                        // While a connector exists, hasError tracks whether a cast device is
                        // present. The connect and disconnect callbacks set the same flag.
                        viewModel.hasError.value = (CastSingletons.castSession.device != null)
                    }
                }

                NativeTheme(darkTheme = theme) {
                    // The trailing lambda forwards loaded videos to onVideoLoad, if one was set.
                    VideoContentScreen(this@VideoContentFragment, viewModel, videoContentDomain, { onVideoLoad?.invoke(it) })
                }
            }
        }
    }

    /**
     * Each call replaces both cast singletons with new instances built from this fragment's
     * context. The application context is held weakly, and this fragment is registered for
     * connector and session callbacks.
     */
    private fun configureGloboCast(chromeCastId: String) {
        val configs = listOf(
            CastConfig(receiverApplicationId = chromeCastId),
        )
        val context = requireContext()
        AppContextHolder.contextRef = WeakReference(context.applicationContext)
        Globocast.instance = Globocast(context)
        GloboCast.instance = GloboCast(configs, WeakReference(context))
        globoCast?.globocastConnector?.listeners?.add(this)
        globoCast?.globocastSession?.events?.add(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to viewLifecycleOwner, which only exists once the view is created, so
        // it stops when the view is destroyed.
        setupObserver()
    }

    /**
     * Listeners are removed here because they were added in onCreateView. The orientation
     * listener, also created per view, is disabled and dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        globoCast?.globocastConnector?.listeners?.remove(this)
        globoCast?.globocastSession?.events?.remove(this)
        decorView = null
        orientationListener?.disable()
        orientationListener = null
    }

    /**
     * The player is stopped, detached from its listeners and told its view is gone, in that order,
     * before plugins are unregistered and references cleared. The shared cachedValues are emptied
     * so the next fragment starts without them.
     */
    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        player?.stop()
        player?.stopListening()
        player?.onDestroyView()
        unregisterPlayerPlugins()

        playerEventsListener = null
        player = null
        playerView = null

        cachedValues.clear()
        releaseWelredor()
    }

    /**
     * Removes plugins by name from the process-wide Loader, so a later fragment registers them
     * afresh.
     */
    private fun unregisterPlayerPlugins() {
        Loader.unregisterPlugin(name = "castPlugin")
        Loader.unregisterPlugin(name = "NativeCorePlugin")
        Loader.unregisterPlugin(name = "playerBackPlugin")
        Loader.unregisterPlugin(name = "playerSharePlugin")
        Loader.unregisterPlugin(name = "pipPlugin")
    }

    // The native core plugin has to be registered before the player is created
    private fun newPlayerInstance(): Player {
        Loader.register(pluginEntry = NativeCorePlugin.entry)
        return Player()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Leaving picture-in-picture while still full screen locks the activity back to portrait.
        if (isInPictureInPictureMode.not() && isFullScreen()) {
            exitFullScreenForPip()
        }
        // Updated after the orientation handling; onCreateView reads this flag to decide whether
        // to register plugins.
        viewModel.isInPipMode.value = isInPictureInPictureMode
    }

    private fun setupObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of a previous auto-next value if a new one
            // arrives first.
            viewModel.autoNextActionFlow.collectLatest { nextVideoContentDomain ->
                playerEventsListener?.onAutoNextEvents(event = nextVideoContentDomain)
            }
        }
    }

    /**
     * Inner class so it can reach activity and autoRotationIsEnabled on the fragment.
     */
    private inner class PhysicalScreenOrientationListener(context: Context?) : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
        override fun onOrientationChanged(rotationInDegrees: Int) {
            // The orientation lock is released only when the device is turned into the sideways
            // range and system auto-rotate is on. The activity may then follow the sensor freely.
            if (userPhysicallyTurnedCellPhoneInLandscapeMode(rotationInDegrees) && autoRotationIsEnabled()) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }

        private fun userPhysicallyTurnedCellPhoneInLandscapeMode(rotationInDegrees: Int): Boolean {
            // Inclusive range: 90 and 270 count, and so does 180, while 0, 70 and 350 do not. A
            // flat device reports -1 (ORIENTATION_UNKNOWN), which falls outside the range, so
            // nothing changes.
            return rotationInDegrees in 71..290
        }
    }

    private fun autoRotationIsEnabled(): Boolean {
        return try {
            // Returns 1 when auto-rotate is on, with 0 as the default when the setting is absent.
            // Any exception, such as requireActivity failing after detach, yields false.
            Settings.System.getInt(requireActivity().contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
        } catch (exception: Exception) {
            false
        }
    }

    private fun setupPhysicalScreenOrientationListener() {
        // Created only when the configuration asks for orientation changes, and enabled only if
        // the device can sense orientation.
        if (configuration.enableChangeOrientation) {
            orientationListener = PhysicalScreenOrientationListener(context = context)
            if (orientationListener?.canDetectOrientation() == true) {
                orientationListener?.enable()
            }
        }
    }

    /**
     * Android calls this only when the host activity handles orientation changes itself instead of
     * being recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateScreenConfiguration(newConfig.orientation)
    }

    private fun updateScreenConfiguration(orientation: Int) {
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> portraitOrientation()
            Configuration.ORIENTATION_LANDSCAPE -> landScapeOrientation()
            else -> println(message = "Not implemented")
        }
    }
    fun isFullScreen(): Boolean {
        return this.fullScreenState.value
    }
    private fun portraitOrientation() {
        // Writing the orientation into the local resources configuration lets code that reads it,
        // such as onResume, see the new value at once. SENSOR_PORTRAIT still allows both portrait
        // directions.
        resources.configuration.orientation = Configuration.ORIENTATION_PORTRAIT
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    private fun landScapeOrientation() {
        resources.configuration.orientation = Configuration.ORIENTATION_LANDSCAPE
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    internal fun enterLayoutFullScreen() {
        // The core plugin's isPortrait flag picks the orientation, and both branches then hide the
        // system bars through setFullScreen().
        if (NativeCorePlugin.isPortrait) {
            portraitOrientation()
            setFullScreen()
        } else {
            landScapeOrientation()
            setFullScreen()
        }
    }

    fun enterPictureInPictureMode() {
        // Below API 26 this does nothing. Otherwise it leaves full-screen orientation, marks the
        // view port as PIP and resumes playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isFullScreen()) {
                exitFullScreenForPip()
            }
            viewModel.viewPort.value = ViewPort.PIP
            player?.enterPictureInPictureMode()
            player?.play()
        }
    }

    internal fun exitFullScreenForPip() {
        // Only locks the orientation to portrait; fullScreenState and the system bars are left as
        // they are.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    /**
     * Undoes setFullScreen(): it unlocks the orientation, makes the decor fit the system windows
     * again, shows both bar types, tells the player, and clears fullScreenState.
     */
    internal fun exitLayoutToFullscreen() {
        // requireActivity throws when the fragment is detached, so the let block runs whenever
        // this line completes.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        activity?.let {
            WindowCompat.setDecorFitsSystemWindows(
                it.window,
                true,
            )
            val window = it.window
            val windowInsetsController =
                WindowCompat.getInsetsController(window, window.decorView)
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            player?.setFullscreen(false)
            setFullScreen(enable = false)
        }
    }

    /**
     * Updates only the Compose state; the private no-argument overload is the one that changes the
     * window.
     */
    fun setFullScreen(enable: Boolean) {
        this.fullScreenState.value = enable
    }

    fun setOnVideoLoadListener(onVideoLoad: (videoContentDomain: VideoContentDomain) -> Unit) {
        this.onVideoLoad = onVideoLoad
    }

    internal fun startPlayer(fragment: Fragment) {
        // commitAllowingStateLoss lets this run after the state has been saved, at the cost that
        // the transaction may not survive a restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.player_container, fragment, null)
            .commitAllowingStateLoss()
    }

    private fun createPlayerView(): View {
        // The content root serves only as the parent for layout parameters; attachToRoot is false.
        return LayoutInflater.from(context).inflate(R.layout.native_compose_player_container, activity?.findViewById<ViewGroup?>(android.R.id.content), false)
    }

    private fun setCommercialData() {
        // Only non-null commercial fields are written, and the publisher id is converted with
        // toAdPublisherId before being stored.
        viewModel.videoContentConfiguration.commercial?.let { commercial ->
            commercial.adUnit?.let { optionMap[PlayerOption.AD_UNIT.value] = it }
            commercial.adCmsId?.let { optionMap[PlayerOption.AD_CMS.value] = it }
            commercial.adAccountId?.let { optionMap[PlayerOption.AD_ACCOUNT.value] = it }
            commercial.obdeRix?.let {
                optionMap[PlayerOption.AD_PUBLISHER_PROVIDED_ID.value] = it.toAdPublisherId()
            }
        }
    }

    /**
     * One flag drives all five options. For background video, true makes the player chromeless,
     * disables picture-in-picture and ads, and sets the loop and audio-focus options to true.
     */
    private fun setFeatures(disablFeatures: Boolean) {
        optionMap[MeltariaOption.CHROMELESS.value] = disablFeatures
        optionMap[PlayerOption.DISABLE_PICTURE_IN_PICTURE_MODE.value] = disablFeatures
        optionMap[PlayerOption.DISABLE_ADS.value] = disablFeatures
        optionMap[MeltariaOption.LOOP.value] = disablFeatures
        optionMap[MeltariaOption.HANDLE_AUDIO_FOCUS.value] = disablFeatures
    }

    /**
     * False when there is no player.
     */
    fun isPlaying(): Boolean = player?.state == io.meltaria.player.Player.State.PLAYING

    private fun setCommercialsCustomData() {
        val videoIdOrUrl = viewModel.videoContentConfiguration.videoIdOrUrl
        val userToken = viewModel.videoContentConfiguration.glbIdToken

        commercialCustomData["welredor"] = getWelredorData()
        commercialCustomData["tvg_url"] = videoIdOrUrl?.removePrefix("https://")?.removePrefix("http://")
        commercialCustomData["tipo_pagina"] = "video"
        commercialCustomData["glb_id"] = userToken
        // The user type label is chosen only by whether a token is present.
        commercialCustomData["glb_tipo"] = if (userToken != null) "logado" else "anonimo"

        optionMap[PlayerOption.AD_CUSTOM_DATA.value] = commercialCustomData
    }

    private fun setMetricsCustomData() {
        val customMetrics = viewModel.videoContentConfiguration.metrics
        // The endpoint-key map holds only the fields that are present. If metrics is null nothing
        // is added; if all four fields are null, an empty map is still stored.
        val metrics: Map<String, String>? = customMetrics?.let {
            mutableMapOf<String, String>().apply {
                customMetrics.appInstanceId?.let { put(key = "app_instance_id", value = it) }
                customMetrics.apiSecret?.let { put(key = "api_secret", value = it) }
                customMetrics.firebaseAppId?.let { put(key = "firebase_app_id", value = it) }
                customMetrics.userId?.let { put(key = "user_id", value = it) }
            }
        }
        metrics?.let {
            optionMap[PlayerOption.GA4_ENDPOINT_KEYS.value] = it
        }
        customMetrics?.ga4EventParams?.let {
            optionMap[PlayerOption.GA4_EVENT_PARAMS.value] = it
        }
        customMetrics?.ga4UserProperties?.let {
            optionMap[PlayerOption.GA4_USER_PROPERTIES.value] = it
        }
    }

    private fun setUserData() {
        // The token is read again on every local playVideo, which is how updateVideoToLoggedUser
        // passes a new token to the player.
        viewModel.videoContentConfiguration.glbIdToken?.let {
            optionMap[PlayerOption.TOKEN.value] = it
        }
    }

    private fun setFullScreen() {
        activity?.let {
            // Background video keeps the system bars but still marks the player and state as full
            // screen. Otherwise the bars are hidden and reappear briefly on a swipe.
            if (!configuration.videoAsBackground) {
                WindowCompat.setDecorFitsSystemWindows(
                    it.window,
                    false,
                )
                val window = it.window
                val windowInsetsController =
                    WindowCompat.getInsetsController(window, window.decorView)
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            }
            player?.setFullscreen(true)
            setFullScreen(enable = true)
        }
    }

    @Deprecated(message = "Trocar por apenas startActivity(intent)")
    fun updateVideoToLoggedUser(token: String) {
        // The new token takes effect through setUserData when the current video is replayed. A
        // null or empty current id reports an error instead.
        viewModel.videoContentConfiguration.glbIdToken = token

        val id = viewModel.currentVideo?.id
        if (!id.isNullOrEmpty()) {
            playVideo(videoIdOrUrl = id)
        } else {
            playerEventsListener?.onGenericError(errorCode = null, message = "Vídeo ID inválido")
        }
    }

    /**
     * Returns null when there is no player.
     */
    fun playVideo(): Boolean? {
        return player?.play()
    }

    /**
     * Stopping before playing restarts the current item; returns the player's id, or null.
     */
    internal fun replayVideo(): String? {
        player?.stop()
        player?.play()
        return player?.id
    }

    /**
     * Returns null when there is no cast session and Unit otherwise, even if the cast player
     * itself is null.
     */
    internal fun pauseCastVideo(): Unit? {
        return globoCast?.globocastSession?.let {
            CastSingletons.castSession.player?.pause()
            Unit
        }
    }

    internal fun playCastVideo(): Unit? {
        return globoCast?.globocastSession?.let {
            CastSingletons.castSession.player?.play()
            Unit
        }
    }

    fun pauseVideo(): Boolean? {
        return player?.pause()
    }

    fun stopVideo(): Boolean? {
        return player?.stop()
    }

    internal fun playVideo(videoIdOrUrl: String?) {
        // Casts when both a connector and a connected device exist. Otherwise the option map is
        // rebuilt from scratch, so options from an earlier video do not carry over.
        if (globoCast?.globocastConnector != null && CastSingletons.castSession.device != null) {
            castVideo()
        } else {
            optionMap = hashMapOf()
            configureVideoOptions()
            // Written after configureVideoOptions, so every local playback starts with low
            // quality.
            optionMap[PlayerOption.VIDEO_QUALITY.value] = PlayerOption.QualityOption.LOW
            // The source is always declared as a video id, even though the parameter may hold a
            // URL.
            val options = Options(source = videoIdOrUrl, mimeType = PlayerMimeType.VIDEO_ID.value, options = optionMap)
            player?.stop()
            player?.configure(options)
        }
    }

    private fun castVideo() {
        // Picks the item at currentIndex from the loaded domains. Nothing is cast when domains is
        // null, the built media is null, or there is no session.
        val media = viewModel.domains?.let {
            viewModel.repository.mediaBuilder.getMedia(it[viewModel.currentIndex.value], viewModel.videoContentConfiguration)
        }

        if (media != null) {
            globoCast?.let { globoCast ->
                globoCast.globocastSession?.let {
                    val castSession = CastSingletons.castSession
                    castSession.media = media
                    castSession.player?.load()
                }
            }
        }
    }

    private fun configureVideoOptions() {
        // Every helper writes into the optionMap just created by playVideo. The final step also
        // changes the window when the video opens full screen or runs as background.
        setUserData()
        setCommercialData()
        setMetricsCustomData()
        setCommercialsCustomData()
        setFeatures(disablFeatures = configuration.videoAsBackground)
        if (configuration.openAsFullscreen || configuration.videoAsBackground) {
            setFullScreen()
        }
    }

    private fun setPlayerPlugins(chromeCastId: String? = null) {
        // The media name is fixed when the plugins register: the title if not blank, else the
        // current video's URL. Later clicks report that captured value.
        val media = viewModel.title.takeUnless { it.isNullOrBlank() } ?: viewModel.currentVideo?.url
        lateinit var eventTitle: String
        PlayerBackPlugin.clickListener =
            object : PlayerBackPlugin.PlayerBackClickListener {
                override fun onPressed() {
                    // In full screen the back button only leaves full screen; otherwise the host
                    // is notified and a media event is sent.
                    if (isFullScreen()) {
                        exitLayoutToFullscreen()
                    } else {
                        playerEventsListener?.onBackButtonPressed()
                        eventTitle = viewModel.currentVideo?.title.orEmpty()
                        sendMediaEvent(mediaName = media)
                    }
                }
            }
        Loader.register(pluginEntry = PlayerBackPlugin.entry)
        // The picture-in-picture plugin is registered only on API 26 and above, matching
        // enterPictureInPictureMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PipPlugin.clickListener =
                object : PipPlugin.PipClickListener {
                    override fun onPressed() {
                        enterPictureInPictureMode()
                    }
                }
            Loader.register(pluginEntry = PipPlugin.entry)
        }

        // The cast plugin is registered only when a receiver id is given; the back and share
        // plugins are always registered.
        if (!chromeCastId.isNullOrEmpty()) {
            CastPlugin.clickListener =
                object : CastPlugin.CastClickListener {
                    override fun onPressed() {
                        turnOnCast()
                    }
                }

            Loader.register(pluginEntry = CastPlugin.entry)
        }
        PlayerSharePlugin.clickListener =
            object : PlayerSharePlugin.PlayerShareClickListener {
                override fun onPressed() {
                    eventTitle = viewModel.currentVideo?.title.orEmpty()
                    sendMediaEvent(mediaName = media)
                    playerEventsListener?.onShareButtonPressed(url = viewModel.currentVideo?.url ?: "")
                }
            }
        Loader.register(pluginEntry = PlayerSharePlugin.entry)
    }

    fun turnOnCast() {
        globoCast?.let {
            // Returns silently when no cast configuration exists, and throws when the router
            // instance is missing.
            if (it.castConfig == null) {
                return
            }
            val currentActivity = requireActivity()
            val globocast = Globocast.instance
                ?: throw Exception("Globocast wast not configured! Call Globocast.castMedia() on the Application's onCreate.")
            globocast.castController.startCast(activity = currentActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // On API 30 and above, resuming in landscape goes back into full-screen layout.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            enterLayoutFullScreen()
        }
    }

    /**
     * Local playback is paused, hasError is set to true and the current playlist item is loaded on
     * the cast device.
     */
    override fun onGlobocastConnect(device: CastDevice) {
        player?.pause()
        viewModel.hasError.value = true
        castVideo()
    }

    override fun onGlobocastChangeLanguageSettings(languageSettings: TrackSelection) {
    }

    /**
     * A failed connection hides auto-next and sets the playing flag back on.
     */
    override fun onGlobocastConnectionFailed(error: CastError2) {
        viewModel.isAutoNextShown.value = false
        viewModel.isPlaying.value = true
    }

    /**
     * The disconnected device is offered to session listeners in order until one reports it
     * handled. hasError is then cleared and the current video is played again through playVideo.
     */
    override fun onGlobocastDisconnect(lastPlaybackInfo: PlaybackInfo?) {
        globoCast?.let {
            if (it.globocastConnector != null) {
                val currentSession = CastSingletons.castSession
                val device = currentSession.device

                if (device != null) {
                    for (listener in currentSession.listeners) {
                        val hasBeenHandled = listener.onDeviceDisconnected(device)
                        if (hasBeenHandled) {
                            break
                        }
                    }
                }
            }
        }
        viewModel.hasError.value = false
        val nextVideo = viewModel.currentVideo
        playVideo(nextVideo?.id)
    }
    override fun onGlobocastEndPlayingMedia(lastPlaybackInfo: PlaybackInfo?) {
        // Advances to the next item and wraps to 0 past the end; selectVideo first receives the
        // out-of-range index. With three videos, index 2 gives 3 > 2, so 0 is selected. With no
        // domains the limit is 0, so index 1 also wraps.
        val newIndex = viewModel.currentIndex.value + 1
        viewModel.selectVideo(newIndex)
        if (newIndex > (viewModel.domains?.size?.minus(1) ?: 0)) {
            viewModel.selectVideo(0)
        }
        castVideo()
    }
    override fun onGlobocastMediaStateUpdate(state: PlaybackInfo.State) {
        // Only logs; state updates do not change any fragment or view-model state.
        Log.i("CASTING", "onGlobocastMediaStateUpdate: $state")
    }

    /**
     * Returns the module's own Koin so injections resolve from the container started in
     * newInstance rather than from the global one.
     */
    override fun getKoin(): Koin = VideoContentKoin.videoContentKoin.koin
}
