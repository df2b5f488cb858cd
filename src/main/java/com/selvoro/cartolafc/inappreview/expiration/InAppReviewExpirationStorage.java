/*
 * Storage contract: get returns a boxed Long that may be null, and saveTimestamp stores a
 * timestamp.
 */
package com.selvoro.cartolafc.inappreview.expiration;

import kotlin.Unit;

public interface InAppReviewExpirationStorage {
    Long get();

    Unit saveTimestamp(long timestamp);
}
