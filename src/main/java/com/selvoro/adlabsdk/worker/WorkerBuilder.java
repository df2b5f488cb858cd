/*
 * Builds one-time WorkManager requests that need a network connection, retry with linear backoff
 * and carry a tag. executeWorker enqueues right away and returns the request id, which
 * getWorkLiveData turns into observable status. The getWorkRequest overloads only build requests,
 * leaving the caller to enqueue them.
 */
package com.selvoro.adlabsdk.worker;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class WorkerBuilder {

    public final static String WORKER_TAG = "adinsights";
    /**
     * Base backoff delay in milliseconds; linear backoff grows the wait with each retry.
     */
    public final static int BACKOFF_DELAY = 3 * 1000;
    /**
     * Run limit that the workers compare against getRunAttemptCount to choose between retry and
     * failure.
     */
    public final static int maxRetryAttempts = 5;


    public static UUID executeWorker(Context context, Class worker) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(worker)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                .addTag(WORKER_TAG)
                .build();
        WorkManager.getInstance(context).enqueue(workRequest);
        return workRequest.getId();
    }

    /**
     * LiveData of the work status for the given id, as observed by EventScheduler.
     */
    public static LiveData<WorkInfo> getWorkLiveData(Context context, UUID id) {
        return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id);
    }

    public static OneTimeWorkRequest getWorkRequest(Class worker) {
        return getWorkRequest(worker, WORKER_TAG, null);
    }

    public static OneTimeWorkRequest getWorkRequest(Class worker, Data inputData) {
        return getWorkRequest(worker, WORKER_TAG, inputData);
    }

    /**
     * The WORKER_TAG parameter shadows the class constant, so the caller's tag is the one applied.
     */
    public static OneTimeWorkRequest getWorkRequest(Class worker, String WORKER_TAG, Data inputData) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                .addTag(WORKER_TAG);

        // Input data is attached only when given; the one-argument overload passes null.
        if(inputData != null) {
            builder.setInputData(inputData);
        }

        return builder.build();
    }
}
