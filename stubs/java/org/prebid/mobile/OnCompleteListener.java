package org.prebid.mobile;

/** Stand-in for Prebid Mobile (not served): told how a bid request ended. */
public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
