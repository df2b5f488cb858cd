package com.qualtrics.digital;

import java.util.Map;

/** Stand-in for the Qualtrics SDK (not served): told the result of initialising a project. */
public interface IQualtricsProjectInitializationCallback {
    void run(Map<String, InitializationResult> results);
}
