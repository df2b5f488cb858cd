package org.prebid.mobile;

/** Stand-in for Prebid Mobile's banner ad unit (see AdUnit). */
public class BannerAdUnit extends AdUnit {
}
