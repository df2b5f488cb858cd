package com.qualtrics.digital;

/**
 * Stand-in for the Qualtrics SDK (not served): one intercept's targeting result. The SDK decides
 * whether the intercept passed and which survey it shows; this one holds those answers as given.
 */
public class TargetingResult {
    private final String interceptID;
    private final boolean passed;
    private final String surveyUrl;
    private int impressions;
    private int clicks;

    public TargetingResult(String interceptID, boolean passed, String surveyUrl) {
        this.interceptID = interceptID;
        this.passed = passed;
        this.surveyUrl = surveyUrl;
    }

    public boolean passed() {
        return passed;
    }

    public String getInterceptID() {
        return interceptID;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public void recordImpression() {
        impressions++;
    }

    public void recordClick() {
        clicks++;
    }
}
