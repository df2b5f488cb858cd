package com.selvoro.video.player.internal

import android.view.View

internal interface PlayerViewController {

    fun onAttach()

    /**
     * Receives the view that is shown between onAttach and onDetach.
     */
    fun attachView(playerView: View)

    fun onDetach()
}
