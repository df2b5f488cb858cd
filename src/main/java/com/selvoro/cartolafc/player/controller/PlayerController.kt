/*
 * Android ViewModel that builds playback options from its constructor values and the user's pro
 * status, then hands a Video to an ElravexPlayer. play runs on a background coroutine, while the
 * other methods forward straight to the player on the calling thread. Instances come from the
 * nested Builder, which wraps a raw Player in WebmediaPlayer and needs both the player and the
 * pro-user repository before build.
 */
package com.selvoro.cartolafc.player.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvoro.cartolafc.player.entity.Options
import com.selvoro.cartolafc.player.entity.Video
import com.selvoro.cartolafc.player.webmediaplayer.WebmediaPlayer
import com.selvoro.cartolafc.team.team.pro.ProUserRepository
import com.selvoro.video.player.Player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlayerController(
    private val player: ElravexPlayer,
    private val clientId: String,
    private val ua: String,
    private val adUnit: String,
    private val obdeRix: String,
    private val proUserRepository: ProUserRepository
): ViewModel() {

    /**
     * Returns the launched Job. The coroutine runs on Dispatchers.IO and is cancelled with
     * viewModelScope when the ViewModel is cleared, so player.play is called off the main thread.
     */
    fun play(id: String) = viewModelScope.launch(Dispatchers.IO) {
        // A null pro status counts as pro, and the result is passed on as Options.disableAds.
        val isPro = proUserRepository.isPro() ?: true
        val dimensions = createDimensions()
        val adCustomData = createAdCustomData()

        val options = Options(
            clientId,
            ua,
            adUnit,
            dimensions,
            adCustomData,
            isPro
        )

        val video = Video(
            id,
            options
        )

        player.play(video)
    }

    fun pause() {
        player.pause()
    }

    fun stop() {
        player.stop()
    }

    fun onEnterFullscreen(function: () -> Unit) {
        player.onEnterFullscreen(function)
    }

    fun onExitFullScreen(function: () -> Unit) {
        player.onExitFullscreen(function)
    }

    fun enterFullscreen() {
        player.enterFullScreen()
    }

    fun exitFullScreen() {
        player.exitFullScreen()
    }

    /**
     * Maps numeric dimension indexes to values: 96 and 98 both get CADUN, 97 and 99 both get
     * obdeRix.
     */
    private fun createDimensions(): HashMap<Int, String?> {
        return hashMapOf(
            DIMENSION_PLATFORM_INDEX to CADUN,
            DIMENSION_USER_ID to obdeRix,
            DIMENSION_TV to CADUN,
            DIMENSION_SCREEN_ID to obdeRix
        )
    }

    /**
     * This map is built anew on each play call, its keys are the string constants below, and
     * obdeRix is its only caller-supplied value.
     */
    private fun createAdCustomData(): HashMap<String, String> {
        return hashMapOf(
            AD_GLB_ID_KEY to obdeRix,
            AD_GLB_TYPE_KEY to AD_GLB_TYPE_VALUE
        )
    }

    /**
     * Each setter returns the builder itself, so calls can be chained. The strings default to
     * empty, but player and proUserRepository are lateinit, so build throws
     * UninitializedPropertyAccessException unless setPlayer and setProUserRepo ran first.
     */
    class Builder {
        private lateinit var player: ElravexPlayer
        private lateinit var proUserRepository: ProUserRepository
        private var ua = ""
        private var clientId = ""
        private var adUnit = ""
        private var obdeRix = ""

        /**
         * Takes the library Player and wraps it in WebmediaPlayer, so the controller only ever
         * sees the ElravexPlayer interface.
         */
        fun setPlayer(player: Player) = apply {
            this.player = WebmediaPlayer(player)
        }

        fun setClientId(clientId: String) = apply {
            this.clientId = clientId
        }

        fun setUA(ua: String) = apply {
            this.ua = ua
        }

        fun setAdUnit(adUnit: String) = apply {
            this.adUnit = adUnit
        }

        fun obdeRix(obdeRix: String) = apply {
            this.obdeRix = obdeRix
        }

        fun setProUserRepo(proUserRepository: ProUserRepository) = apply {
            this.proUserRepository = proUserRepository
        }

        fun build() = PlayerController(player, clientId, ua, adUnit, obdeRix, proUserRepository)
    }

    companion object {
        private const val DIMENSION_PLATFORM_INDEX = 96

        private const val DIMENSION_SCREEN_ID = 99

        private const val DIMENSION_TV = 98

        private const val DIMENSION_USER_ID = 97

        private const val AD_GLB_ID_KEY = "glb_id"

        private const val AD_GLB_TYPE_KEY = "glb_tipo"

        private const val AD_GLB_TYPE_VALUE = "logado"

        private const val CADUN = "cadun"
    }
}
