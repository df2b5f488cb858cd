/*
 * Holds the Compose and flow state for a video-content player. getVideoContentPlaylist loads a
 * page through the repository flow into resultState, domains, title, currentIndex and
 * thumbnailUrl. The auto-next side keeps a separate playlist with played or unplayed statuses and
 * publishes auto-next events through a StateFlow. videoContentConfiguration must be set before
 * loading, and domains should be loaded before setupAutoNextPlayList so that its first video can
 * head the auto-next list.
 */
package com.selvoro.videocontent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import com.selvoro.nativesdk.core.base.BaseViewModel
import com.selvoro.architecture.DataResult
import com.selvoro.architecture.exception.NativeSDKException
import com.selvoro.videocontent.core.util.AutoNextEvent
import com.selvoro.videocontent.core.util.ViewPort
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.domain.model.VideoContentDomainAggretator
import com.selvoro.videocontent.domain.model.VideoContentRequestType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.VideoContentUseCase

class VideoContentViewModel(
    val repository: VideoContentUseCase
) : BaseViewModel() {

    /**
     * Must be assigned before getVideoContentPlaylist runs, because reading an unset lateinit
     * property throws.
     */
    lateinit var videoContentConfiguration: VideoContentConfiguration
    val isFirstLoad = mutableStateOf(true)
    /**
     * Starts as Loading; getVideoContentPlaylist sets Error for a null or non-numeric id, or for a
     * failing flow, and sets Success for each non-null emission.
     */
    val resultState = MutableStateFlow<DataResult<VideoContentDomainAggretator>>(DataResult.Loading())
    val currentIndex = mutableStateOf(0)
    val isLoadingNext = mutableStateOf(false)
    val hasError = mutableStateOf(false)
    val isEnabled = mutableStateOf(true)
    val isPlaying = mutableStateOf(false)
    val isAutoNextShown = mutableStateOf(false)
    val isSkipping = mutableStateOf(false)
    val thumbnailUrl = mutableStateOf("")
    var title = ""

    /**
     * Kept private so that outside code only reads autoNextActionFlow and changes it through
     * setAutoNextAction.
     */
    private val autoNextActionState = MutableStateFlow<AutoNextEvent>(AutoNextEvent.None)
    val autoNextActionFlow: StateFlow<AutoNextEvent> = autoNextActionState

    // AutoNext
    var autoNextPlaylist = mutableListOf<VideoContentDomain>()
    /**
     * Rebuilt by setupAutoNextPlayList with one entry per playlist video that has an id;
     * markAsPlayed changes entries in place and filterUnplayedAutoNext reads them.
     */
    var autoNextStatuses: List<AutoNextStatus> = listOf()
    var playerPosition by mutableStateOf(0)
    var videoTitle by mutableStateOf("")

    /**
     * Videos of the last non-null emission, null before it; currentIndex points into this list.
     */
    var domains: List<VideoContentDomain>? = null

    val viewPort = mutableStateOf(ViewPort.VIEWPORT)
    val error = mutableStateOf<Any?>(null)

    val isFullscreen = mutableStateOf(true)
    val isInPipMode = mutableStateOf(false)
    val isConnectionError = mutableStateOf(false)

    // Auto-next position and the id of the video it plays next; filterUnplayedAutoNext.value
    // lets the next watch-session end advance the position.
    val autoNextIndex = mutableStateOf(0)
    val autoNextVideoId = mutableStateOf("")
    val filterUnplayedAutoNext = mutableStateOf(true)

    fun currentAutoNextIndex(): Int = autoNextIndex.value

    /**
     * The first video of domains is put at the head of the auto-next list only if domains is
     * already loaded when this runs.
     */
    fun setupAutoNextPlayList(list: List<VideoContentDomain>?) = SetupAutoNextPlayListAction(list, this).invoke()

    fun getVideoContentPlaylist(
        onFinishRequest: () -> Unit = {}
    ) {
        val videoIdOrUrl = videoContentConfiguration.videoIdOrUrl

        // A null id or URL fails at once without starting a coroutine.
        if (videoIdOrUrl == null) {
            val e = NativeSDKException("videoIdOrUrl is null")
            resultState.value = DataResult.Error(e)
            return
        }
        viewModelScope.launch {
            // Text starting with http is a URL; otherwise it must parse as an Int, so "123" gives
            // ID while "abc" gives an error.
            val type = if (videoIdOrUrl.startsWith("http")) {
                VideoContentRequestType.URL
            } else {
                try {
                    videoIdOrUrl.toInt()
                    VideoContentRequestType.ID
                } catch (e: Exception) {
                    // Detected inside the coroutine before the flow starts, so the .catch below
                    // never sees it; resultState is set to Error here instead.
                    resultState.value = DataResult.Error(NativeSDKException("ID ou URL inválida"))
                    return@launch
                }
            }

            // collectLatest cancels handling of an older emission when a newer one arrives; an
            // upstream error goes to catch, which records it, and collection then ends.
            repository.api.getVideoContent(videoIdOrUrl, type)
                .catch {
                    resultState.value = DataResult.Error(it)
                }.collectLatest {
                    // A null emission is skipped, leaving domains, the index and resultState as
                    // they were.
                    if (it == null) return@collectLatest
                    domains = it.videos
                    title = it.pageData.title ?: ""

                    // The greedy pattern takes the text between "#video-" and the last following
                    // "-", so text ending in "#video-42-x" yields "42".
                    val videoId = "(?<=#video-).*(?=-)".toRegex()
                        .find(videoIdOrUrl)?.value

                    // atualiza o índice pelo id do vídeo informado na URL, ou usa o primeiro
                    currentIndex.value = videoId?.let { id ->
                        domains?.indexOfFirst { domain -> domain.id == id }?.takeIf { index -> index >= 0 }
                    } ?: 0
                    // Guards the lookup so that an empty list never reaches get.
                    if (!domains.isNullOrEmpty()) {
                        thumbnailUrl.value = domains?.get(currentIndex.value)?.thumbnailUrl ?: ""
                    }

                    resultState.value = DataResult.Success(it)
                    // Runs after Success is published, and again for every later non-null emission
                    // of the flow.
                    onFinishRequest()
                }

        }
    }

    /**
     * Returns a new list of auto-next videos, in playlist order, whose status is
     * HAS_NOT_ALREADY_PLAYED; videos without an id never match.
     */
    fun filterUnplayedAutoNext(): ArrayList<VideoContentDomain> {
        return arrayListOf<VideoContentDomain>().apply {
            val unplayedIds = autoNextStatuses.filter { it.status == VideoStatus.HAS_NOT_ALREADY_PLAYED }.map {
                it.id
            }
            addAll(autoNextPlaylist.filter { unplayedIds.contains(it.id) })
        }
    }

    /** Logs an auto-next choice for the video the auto-next list stands at. */
    fun autoNextAnalytics() = AnalyticsLogger.log("auto_next", autoNextPlaylist.getOrNull(autoNextIndex.value)?.url)

    fun setAutoNextAction(
        action: AutoNextEvent
    ) {
        viewModelScope.launch {
            // A StateFlow drops a value equal to its current one, so repeating an equal event does
            // not notify collectors again.
            autoNextActionState.update { action }
        }
    }

    /**
     * Updates every status entry with this id in place; an id absent from the list changes
     * nothing.
     */
    fun markAsPlayed(id: String?) {
        autoNextStatuses.forEach {
            if (it.id == id)
                it.status = VideoStatus.HAS_ALREADY_PLAYED
        }
    }

    /**
     * Null while domains is unloaded; otherwise the video at currentIndex.
     */
    val currentVideo get() = domains?.get(currentIndex.value)
    /**
     * Moves the playlist position; an index past the end is allowed (the caller wraps it back to
     * 0) and leaves the thumbnail as it was.
     */
    fun updateCurrentIndex(index: Int) {
        domains?.getOrNull(index)?.let { thumbnailUrl.value = it.thumbnailUrl.orEmpty() }
        currentIndex.value = index
    }

    /**
     * Unlike updateCurrentIndex, this also ends the loading-next state.
     */
    fun selectVideo(index: Int) {
        domains?.let {
            val url = it[index].thumbnailUrl.orEmpty()
            thumbnailUrl.value = url
        }
        isLoadingNext.value = false
        currentIndex.value = index
    }

}
