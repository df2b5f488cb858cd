/*
 * Reports IMA ad playback to the Youbora plugin by turning AdsManager callbacks into the
 * PlayerAdapter fire calls. Given an AdsManager, it registers itself as error and event listener
 * at once and starts playhead monitoring; given an AdsLoader, it waits for the loaded callback and
 * hands the manager to setPlayer. The getters read the current ad and return null, or UNKNOWN for
 * the position, while there is no manager or no current ad. The adServed flag and lastPosition
 * carry state between onAdEvent calls, so that a break where content paused without an ad is
 * reported and a post-roll position is kept.
 */
package com.npaw.ima;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * ImaAdapter to integrate IMA with Youbora
 */
public class ImaAdapter extends PlayerAdapter<AdsManager> implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

    /**
     * Set only by the AdsLoader constructor, where the AdsManager arrives later through the loaded
     * callback.
     */
    private AdsLoader loader;
    private String adTag;
    private boolean adServed;
    /**
     * Once this becomes POST, it stays POST for every later completion handled by this adapter.
     */
    private AdPosition lastPosition;

    /**
     * ImaAdapter constructor: use this if you already have AdsManager
     * @param player AdsManager
     */
    public ImaAdapter(AdsManager player) {
        super(player);
        registerListeners();

        // Monitor
        monitorPlayhead(true, false, 800);
        adServed = false;
    }

    /**
     * ImaAdapter constructor using AdsLoader
     *
     * @param loader AdsLoader
     */
    public ImaAdapter(AdsLoader loader){
        // No AdsManager exists yet, so the adapter starts with a null player and every getter
        // returns null or UNKNOWN until setPlayer supplies one.
        super(null);
        this.loader = loader;
        loader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
            @Override
            public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                setPlayer(adsManagerLoadedEvent.getAdsManager());
            }
        });
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        AdsManager player = (AdsManager) getPlayer();
        // The superclass registration still runs first; the guard covers the AdsLoader path, where
        // there is no manager at construction time.
        if(player == null){
            return;
        }
        player.addAdErrorListener(this);
        player.addAdEventListener(this);
    }

     private String getUrl(){
        AdsManager player = (AdsManager) getPlayer();
        if(player == null || player.getCurrentAd() == null){
            return null;
        }
        try {
            // Reads a non-public field named clickThroughUrl from the runtime class of the current
            // ad. Any failure, such as a missing field or a null value reaching toString, is
            // logged and the method returns null.
            Class adClass = player.getCurrentAd().getClass();
            Field clickThroughUrl = adClass.getDeclaredField("clickThroughUrl");
            clickThroughUrl.setAccessible(true);
            return clickThroughUrl.get(player.getCurrentAd()).toString();
        } catch (Exception ex){
            YouboraLog.error(ex);
        }
        return null;
    }

    @Override
    public void unregisterListeners() {
        super.unregisterListeners();
        AdsManager player = (AdsManager) getPlayer();
        if(player == null){
            return;
        }
        player.removeAdErrorListener(this);
        player.removeAdEventListener(this);
    }

    @Override
    public Double getPlayhead() {
        AdsManager player = (AdsManager) getPlayer();
        if(player == null || player.getCurrentAd() == null){
            return null;
        }
        // The ad progress time from the AdsManager is widened to a boxed Double.
        return (double) player.getAdProgress().getCurrentTime();
    }

    @Override
    public Double getDuration() {
        AdsManager player = (AdsManager) getPlayer();
        if(player == null || player.getCurrentAd() == null){
            return null;
        }
        return (double) player.getCurrentAd().getDuration();
    }

    @Override
    public String getTitle() {
        AdsManager player = (AdsManager) getPlayer();
        if(player == null || player.getCurrentAd() == null){
            return null;
        }
        return player.getCurrentAd().getTitle();
    }

    @Override
    public AdPosition getPosition() {
        AdsManager player = (AdsManager) getPlayer();
        if(player == null || player.getCurrentAd() == null){
            return AdPosition.UNKNOWN;
        }

        // Maps the pod index to a position: 0 gives PRE, -1 gives POST and any positive index
        // gives MID. For example, index 2 gives MID, and any index below -1 falls through to
        // UNKNOWN.
        int index = player.getCurrentAd().getAdPodInfo().getPodIndex();
        if(index == 0){
            return AdPosition.PRE;
        } else if (index == -1){
            return AdPosition.POST;
        } else if (index > 0){
            return AdPosition.MID;
        }
        return AdPosition.UNKNOWN;
    }

    /**
     * Sets the adTag
     *
     * @param adTag AD tag
     */
    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // The numeric IMA error code is sent as a string, so error number 1009 becomes "1009".
        fireError(adErrorEvent.getError().getMessage(), String.valueOf(adErrorEvent.getError().getErrorCode().getErrorNumber()), null);
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()){
            case CONTENT_PAUSE_REQUESTED:
                // Marks that an ad actually took over from content. The completion branch checks
                // this flag to report ads that were never served. It is set back to false when
                // content resumes after the break.
                adServed = true;
                fireStart();
                break;
            case LOADED:
                fireStart();
                break;
            case STARTED:
                fireJoin();
                break;
            case PAUSED:
                firePause();
                break;
            case RESUMED:
                fireResume();
                break;
            case CONTENT_RESUME_REQUESTED:
            case COMPLETED:
                // After a post-roll, a later COMPLETED or CONTENT_RESUME_REQUESTED keeps POST
                // instead of reading the position of the current ad again.
                lastPosition = (lastPosition == AdPosition.POST) ? AdPosition.POST : getPosition();
                // If content resumes or an ad completes with no CONTENT_PAUSE_REQUESTED before it,
                // an AdsNotServed error is reported before the stop.
                if(!adServed){
                    Map<String, String> params = new HashMap<>();
                    params.put("errorCode", "AD_NOT_SERVED");
                    params.put("errorMsg", "Ad not served");
                    params.put("errorSeverity", "AdsNotServed");
                    fireError(params);
                }
                // The stop reports the ad's full duration as its playhead, or 0.0 when there is no
                // current ad. A 15-second ad gives adPlayhead "15.0".
                fireStop(new HashMap<String, String>(){{put("adPlayhead", String.valueOf(getDuration() == null ? 0.0 : getDuration()));}});
                // Only a content resume clears the flag, so a COMPLETED event for one ad in a pod
                // leaves it set for the ads that follow.
                if(adEvent.getType() == AdEvent.AdEventType.CONTENT_RESUME_REQUESTED){
                    adServed = false;
                }
                break;
            case SKIPPED:
                fireSkip();
                break;
            case CLICKED:
                fireClick(getUrl());
                break;
            case LOG:
                // LOG events that carry an errorCode are reported as errors, except code "1009";
                // for reported codes, the plugin's ads-after-stop option is then set to 0.
                if(adEvent.getAdData().get("errorCode") != null && !adEvent.getAdData().get("errorCode").equals("1009")) {
                    fireError(adEvent.getAdData().get("errorMessage"), adEvent.getAdData().get("errorCode"), null);
                    getPlugin().getOptions().setAdsAfterStop(0);
                }
                break;
        }
    }

    @Override
    public String getPlayerName() {
        return "IMA";
    }

    @Override
    public String getPlayerVersion() {
        return "IMA";
    }

    @Override
    public String getVersion() {
        return "6.0.11-IMA";
    }

}
