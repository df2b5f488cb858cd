package com.qualtrics.digital;

/** Stand-in for the Qualtrics SDK (not served): how much the SDK logs. */
public enum QualtricsLogLevel {
    NONE,
    INFO
}
