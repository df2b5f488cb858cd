/*
 * Shows a mute or unmute overlay while ad content plays and applies the plugin's stored volume to
 * each newly active playback. Each time the active playback changes, it drops the old
 * subscriptions and listens to the new playback's ready and media-type events. On ready,
 * toggleMute sets the label, icon and volume and notifies the companion's shared listener. Both
 * handlers show the overlay only for AD media and hide it otherwise. Clicks on the overlay layout
 * go to a MuteClickListener bound to the current playback.
 */
package com.dortavik.multicontent.core.util.player.plugins

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import com.dortavik.multicontent.core.util.player.Volume
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.OverlayPlugin

class MuteOverlayPlugin internal constructor(core: Core) : OverlayPlugin(core, pluginName) {
    /**
     * Volume pushed into each playback on ready: 0f selects the muted label and icon, and any
     * other value selects the unmuted ones.
     */
    internal var volume = 0f

    /**
     * Inflated once, on first access, into a new FrameLayout root, and the findViewById lookups
     * below search that tree.
     */
    override val view: View by lazy {
        LayoutInflater.from(applicationContext).inflate(R.layout.mute_sound, FrameLayout(applicationContext), true)
    }
    private val subscriptions = ArrayList<String>()

    init {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) {
            // Removes the previous playback's handlers so they stop firing after the switch.
            for (i in subscriptions) {
                stopListening(i)
            }
            subscriptions.clear()
            core.activePlayback?.let {playback ->
                subscriptions.add(listenTo(playback, Event.READY.value) {
                    toggleMute(this, playback)
                    when(playback.mediaType){
                        Playback.MediaType.AD -> show()
                        else -> hide()
                    }
                    render()
                })
                subscriptions.add(listenTo(playback, Event.DID_CHANGE_MEDIA_TYPE.value) {
                    when(playback.mediaType){
                        Playback.MediaType.AD -> show()
                        else -> hide()
                    }
                    render()
                })
                val layout = view.findViewById<LinearLayout>(R.id.layoutMuteUnmuteBtn)
                // A new click listener is set on every playback change and replaces the one bound
                // to the previous playback.
                layout.setOnClickListener(MuteClickListener(this, playback))
            }
        }
    }

    @Keep
    companion object : NamedType {

        var volumeListener : VolumeListener?= null
        internal val pluginName = "mute"
        override val name: String
            get() = pluginName


        /**
         * Stores the shared listener and returns the companion so the call can be chained.
         */
        fun listener(listener : VolumeListener): MuteOverlayPlugin.Companion {
            volumeListener = listener
            return this
        }

        val entry = PluginEntry.Core(pluginName) { MuteOverlayPlugin(it) }

        /**
         * Both branches assign the plugin's volume to the playback. Only the label, the icon and
         * the reported Volume differ. For example, volume 0f shows labelmute with volume_off and
         * reports MUTE, while 0.5f shows labelunmute with volume_up and reports UNMUTE.
         */
        fun toggleMute(muteOverlayPlugin: MuteOverlayPlugin, playback: Playback){
            if (muteOverlayPlugin.volume == 0f  ){
                muteOverlayPlugin.view.findViewById<TextView>(R.id.tvMute).text = muteOverlayPlugin.applicationContext.getString(R.string.labelmute)
                muteOverlayPlugin.view.findViewById<ImageView>(R.id.imgVoiceIcon).setBackgroundResource(R.drawable.volume_off)
                volumeListener?.onVolumeChanged(playback.options.source,playback.position,Volume.MUTE)
                playback.volume = muteOverlayPlugin.volume
            }else{
                muteOverlayPlugin.view.findViewById<TextView>(R.id.tvMute).text = muteOverlayPlugin.applicationContext.getString(R.string.labelunmute)
                muteOverlayPlugin.view.findViewById<ImageView>(R.id.imgVoiceIcon).setBackgroundResource(R.drawable.volume_up)
                volumeListener?.onVolumeChanged(playback.options.source,playback.position,Volume.UNMUTE)
                playback.volume = muteOverlayPlugin.volume
            }
        }
    }

    interface VolumeListener {
        fun onVolumeChanged(source : String?,position: Double?,volume : Volume)
    }
}
