package com.qualtrics.digital;

import java.util.Map;

/** Stand-in for the Qualtrics SDK (not served): told each intercept's targeting result. */
public interface IQualtricsProjectEvaluationCallback {
    void run(Map<String, TargetingResult> results);
}
