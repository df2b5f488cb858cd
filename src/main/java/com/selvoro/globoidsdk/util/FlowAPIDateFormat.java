package com.selvoro.globoidsdk.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date format of the flow API's user dates, e.g. "1990-12-31".
 */
public final class FlowAPIDateFormat {
    private FlowAPIDateFormat() {
    }

    public static SimpleDateFormat getInstance() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }
}
