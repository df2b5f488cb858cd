/*
 * Routes an ads-loaded callback to one of two handlers, chosen by an index fixed at construction.
 * Index 0 hands the event to YouboraPlugin.handleAdsManagerLoaded, and any other index passes the
 * loaded manager to LanroTro.setPlayer.
 */
package com.selvoro.video.player.plugin.container.youbora;

import analytics.LanroTro;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.StreamManager;

public final class AdsLoadedDispatcher implements AdsLoader.AdsLoadedListener {
    /**
     * Receiver of the event; the type it must have is set by index.
     */
    public final Object target;
    public final int index;

    public AdsLoadedDispatcher(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        // Index 0 needs a YouboraPlugin target. Any other index casts to LanroTro, and a
        // mismatch throws ClassCastException.
        switch (index) {
            case 0:
                YouboraPlugin.handleAdsManagerLoaded((YouboraPlugin) target, event);
                break;
            default:
                LanroTro lanroTro = (LanroTro) target;
                // An AdsManager takes precedence. The StreamManager is read only when the
                // AdsManager is null, and if both are null nothing is set.
                AdsManager adsManager = event.getAdsManager();
                if (adsManager != null) {
                    lanroTro.setPlayer(adsManager);
                } else {
                    StreamManager streamManager = event.getStreamManager();
                    if (streamManager != null) {
                        lanroTro.setPlayer(streamManager);
                    }
                }
                break;
        }
    }
}
