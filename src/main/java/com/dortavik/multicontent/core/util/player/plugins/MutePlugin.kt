/*
 * Puts a bottom-right control-bar button on the player that switches the active playback between
 * silent and full volume. A click reads the current volume, sets it to 1f if it is 0f and to 0f
 * otherwise, updates the icon, notifies the companion's MUTE_LISTENER and re-renders. When the
 * active playback changes, the button re-subscribes to that playback's media-type changes and
 * resets its icon from the playback's volume.
 */
package com.dortavik.multicontent.core.util.player.plugins

import com.dortavik.multicontent.core.util.player.Volume
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

class MutePlugin internal constructor(core: Core):ButtonPlugin(core, "MutePlugin"){

    /**
     * Returned by resourceDrawable, so it is changed before each render() call to show the
     * matching icon.
     */
    private var drawbleRes = R.drawable.volume_off

    override fun onClick() {
        val muteListener = MUTE_LISTENER
        // With no active playback the comparison is false, so the else branch runs: the icon
        // becomes volume_off and the listener receives a null source and a null position.
        if (core.activePlayback?.volume == 0f){
            drawbleRes = R.drawable.volume_up
            core.activePlayback?.volume = 1f
            muteListener?.onVolumeChanged(core.activePlayback?.options?.source,core.activePlayback?.position,Volume.UNMUTE)
            render()
        }else{
            drawbleRes = R.drawable.volume_off
            core.activePlayback?.volume = 0f
            muteListener?.onVolumeChanged(core.activePlayback?.options?.source,core.activePlayback?.position,Volume.MUTE)
            render()
        }
    }

    override fun render() {
        super.render()
        show()
    }

    override val panel = MediaControl.Element.Panel.BOTTOM_RIGHT

    private val subscriptions = ArrayList<String>()

    override val resourceDrawable: Int
        get() = drawbleRes

    override val idResourceDrawable: Int
        get() = R.id.pluginButton

    override val resourceLayout: Int
        get() = R.layout.button_plugin

    interface MuteListener {
        fun onVolumeChanged(source : String?,position: Double?,volume : Volume)
    }

    init {
        listenTo(core,InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value){
            // Drops subscriptions to the previous playback so its events no longer change this
            // button.
            subscriptions.forEach{
                stopListening(it)
            }
            subscriptions.clear()
            core.activePlayback?.let { playback ->
                subscriptions.add(listenTo(playback,Event.DID_CHANGE_MEDIA_TYPE.value){
                    val muteListener = MUTE_LISTENER
                    // The icon follows the playback's current volume: 0f shows volume_off, and any
                    // other value shows volume_up.
                    drawbleRes = if (playback.volume == 0f) R.drawable.volume_off else R.drawable.volume_up
                    render()
                })
            }
        }
    }

    companion object {
        val entry = PluginEntry.Core("MutePlugin") { MutePlugin(it) }
        var MUTE_LISTENER : MutePlugin.MuteListener ?= null
    }
}
