// Stand-in for Airship's UriUtils (Airship is not served).
package com.urbanairship.util;

import android.net.Uri;

public class UriUtils {

    /** The parsed URI, or null for a missing or blank value. */
    public static Uri parse(Object value) {
        if (!(value instanceof String) || ((String) value).trim().isEmpty()) {
            return null;
        }
        return Uri.parse((String) value);
    }
}
