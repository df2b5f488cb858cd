/*
 * Watches a player's playhead on a repeating callback and turns stalls or jumps between two
 * readings into buffer and seek events on that player. The constructor decodes the type bit mask,
 * defaults the interval and builds the callback. Each tick compares the new playhead with
 * lastPlayhead against two limits scaled from adapter.e(), fires at most one begin or end event,
 * then stores the new playhead. lastPlayhead is the only state carried from one tick to the next.
 */
package app.analytics.youbora;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class PlayheadMonitor {

    @NotNull
    public final com.npaw.youbora.lib6.a_2 adapter;
    public com.npaw.youbora.lib6.c_2 timer;

    @NotNull
    public final LanroTro<?> player;

    public final boolean supportsSeek;
    public final boolean monitorBuffer;
    /**
     * Playhead from the previous tick; it starts at 0.0, so no begin event can fire on the first
     * tick.
     */
    public double lastPlayhead;

    public PlayheadMonitor(@NotNull LanroTro<?> player, int type, int interval) {
        this.player = player;
        this.adapter = new com.npaw.youbora.lib6.a_2();
        // Bit 2 of type enables seek detection, but only for AdsManager2 players, because seek
        // events are fired through that cast; for example, type 3 on such a player enables both
        // kinds of detection.
        this.supportsSeek = (type & 2) == 2 && player instanceof AdsManager2;
        this.monitorBuffer = (type & 1) == 1;

        // A non-positive interval falls back to 800.
        if (interval <= 0) {
            interval = 800;
        }

        if (interval > 0) {
            com.npaw.youbora.lib6.c_2.a_2 callback = new com.npaw.youbora.lib6.c_2.a_2() {
                @Override
                public final void a(long timestamp) {
                    PlayheadMonitor monitor = PlayheadMonitor.this;
                    com.npaw.youbora.lib6.a_2 clock = monitor.adapter;

                    long contextTime = clock.e();
                    clock.d();

                    // Both limits are scaled from the same value. If e() returns 800, a change
                    // under 400 counts as a stall and a change over 1600 counts as a seek.
                    double threshold = contextTime * 0.5;
                    double seekThreshold = contextTime * 2.0;

                    Double currentPlayhead = monitor.player.getPlayhead();
                    // A null playhead reads as 0.0. That value is also stored below, so the next
                    // tick cannot fire a begin event.
                    double playhead = currentPlayhead == null ? 0.0 : currentPlayhead;
                    // The difference is scaled by 1000 before comparing. A move from 10.0 to 10.1
                    // gives 100, which is a stall under the 400 limit above.
                    double currentDiff = Math.abs(monitor.lastPlayhead - playhead) * 1000.0;

                    if (currentDiff < threshold) {
                        LanroTro<?> info = monitor.player;
                        // The lastPlayhead check skips the first tick and any tick after a null
                        // read. Paused or seeking players are not reported as buffering.
                        if (monitor.monitorBuffer && monitor.lastPlayhead > 0.0
                                && !info.getFlags().isPaused && !info.getFlags().isSeeking) {
                            info.fireBufferBegin(false,
                                    MapsKt.mutableMapOf(TuplesKt.to("triggeredEvents",
                                    "PlayHeadMonitor::progress()::diffPlayhead < bufferThreshold")));
                        }
                    } else {
                        LanroTro<?> info = monitor.player;

                        if (currentDiff > seekThreshold) {
                            if (monitor.supportsSeek && monitor.lastPlayhead > 0.0) {
                                ((AdsManager2) info).fireSeekBegin(true,
                                        MapsKt.mutableMapOf(TuplesKt.to("triggeredEvents",
                                        "PlayHeadMonitor::progress()::diffPlayhead > seekThreshold")));
                            }
                        } else {
                            // A change between the two limits counts as normal playback. It closes
                            // an open seek first, or else an open buffer, and never both in one
                            // tick.
                            if (monitor.supportsSeek && info.getFlags().isSeeking) {
                                ((AdsManager2) info).fireSeekEnd(
                                        MapsKt.mutableMapOf(TuplesKt.to("triggeredEvents",
                                        "PlayHeadMonitor::progress()")));
                            } else if (monitor.monitorBuffer && info.getFlags().isBuffering) {
                                info.fireBufferEnd(
                                        MapsKt.mutableMapOf(TuplesKt.to("triggeredEvents",
                                        "PlayHeadMonitor::progress()")));
                            }
                        }
                    }

                    // Updated on every branch, so each tick compares only with the previous
                    // reading.
                    monitor.lastPlayhead = playhead;
                }
            };

            this.timer = new com.npaw.youbora.lib6.c_2(callback, interval, 0);
        }
    }
}
