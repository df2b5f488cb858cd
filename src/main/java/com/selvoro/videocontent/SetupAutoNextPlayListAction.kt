/*
 * Rebuilds the view model's auto-next playlist from the given list, with the first loaded video
 * put in front, then derives one status per video that has an id; a null list changes nothing.
 */
package com.selvoro.videocontent

import com.selvoro.videocontent.domain.model.VideoContentDomain

internal class SetupAutoNextPlayListAction(
    private val list: List<VideoContentDomain>?,
    private val model: VideoContentViewModel
) : () -> Unit {
    override fun invoke() {
        if (list != null) {
            model.autoNextPlaylist = list.toMutableList()

            model.domains?.let {
                if (it.isNotEmpty()) {
                    model.autoNextPlaylist.add(0, it.first())
                }
            }

            val status = model.autoNextPlaylist.map {
                AutoNextStatus(
                    id = it.id ?: return@map null
                )
            }.filterNotNull()

            model.autoNextStatuses = status
        }
    }
}
