package com.qualtrics.digital;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Qualtrics SDK (not served): the values that intercepts' logic reads. */
public class Properties {
    private final Map<String, Object> values = new HashMap<>();

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public void setNumber(String key, Number value) {
        values.put(key, value);
    }
}
