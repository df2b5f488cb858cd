package com.qualtrics.digital;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Qualtrics SDK (not served): the intercepts of a project and the survey they
 * show. No Qualtrics server is reached, so a project has no intercepts: initialising it succeeds
 * and evaluating it targets no survey.
 */
public class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();

    public final Properties properties = new Properties();
    private QualtricsLogLevel logLevel = QualtricsLogLevel.NONE;
    private String projectId;

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void setLogLevel(QualtricsLogLevel level) {
        logLevel = level;
    }

    public void initializeProject(String brandId, String projectId, Context context,
                                  IQualtricsProjectInitializationCallback callback) {
        this.projectId = projectId;
        Map<String, InitializationResult> results = new HashMap<>();
        results.put(projectId, new InitializationResult(true, "project " + projectId + " of " + brandId + " initialized"));
        callback.run(results);
    }

    public void evaluateProject(IQualtricsProjectEvaluationCallback callback) {
        // One result per intercept of the project; the stand-in's projects have none.
        callback.run(new HashMap<String, TargetingResult>());
    }

    public void displayTarget(Context context, String surveyUrl, int requestCode, boolean autoClose) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(surveyUrl))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
