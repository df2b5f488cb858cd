package com.selvoro.cartolafc.profile

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.round.LineupRoundPagerAdapter

// Shared callback; each callback casts `target` to the object it works on.
class ProfileCallbackAdapter(private val target: Any) :
    TabLayoutMediator.TabConfigurationStrategy,
    ListenerSet.Event<Player.Listener>,
    CacheWriter.ProgressListener {

    /**
     * Valid only when target is a SimpleBasePlayer.State; any other target throws
     * ClassCastException.
     */
    override fun invoke(listener: Player.Listener) {
        SimpleBasePlayer.o(target as SimpleBasePlayer.State, listener)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes rounds directly, so the pager adapter must be a LineupRoundPagerAdapter
        // holding more than position rounds.
        tab.text = ((target as ProfileActivity).binding.pager.viewPager.adapter as LineupRoundPagerAdapter)
            .rounds[position].title
    }

    /**
     * target must be a ProgressiveDownloader; the three byte counts pass through unchanged.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader, requestLength, bytesCached, newBytesCached)
    }
}
