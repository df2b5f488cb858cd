package org.prebid.mobile;

/**
 * Stand-in for Prebid Mobile's AdUnit (no registry serves the SDK): no bidder is asked, so every
 * request ends at once with NO_BIDS and the ad request goes on unchanged.
 */
public abstract class AdUnit {

    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        listener.onComplete(ResultCode.NO_BIDS);
    }
}
