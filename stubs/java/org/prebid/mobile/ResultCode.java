package org.prebid.mobile;

/** Stand-in for Prebid Mobile (not served): how a bid request ended. */
public enum ResultCode {
    SUCCESS,
    NO_BIDS
}
