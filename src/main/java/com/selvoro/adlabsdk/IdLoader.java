package com.selvoro.adlabsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.selvoro.adlabsdk.worker.IdLoaderWorker;
import com.selvoro.adlabsdk.worker.WorkerBuilder;

/**
 * Loads and stores the advertising id and the Firebase token through IdLoaderWorker, then runs the
 * callback once the worker has succeeded. A failed worker never runs it.
 */
public class IdLoader {
    public final Context context;

    public IdLoader(Context context) {
        this.context = context;
    }

    public void execute(final ConfigData configData, final Runnable callback) {
        // observeForever must be called on the main thread, as in EventScheduler.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    OneTimeWorkRequest request = WorkerBuilder.getWorkRequest(IdLoaderWorker.class, configData.buildWorkerData());
                    WorkManager.getInstance(context).enqueue(request);
                    final LiveData<WorkInfo> worker = WorkerBuilder.getWorkLiveData(context, request.getId());
                    worker.observeForever(new Observer<WorkInfo>() {
                        @Override
                        public void onChanged(WorkInfo workInfo) {
                            if (workInfo != null && workInfo.getState().isFinished()) {
                                worker.removeObserver(this);
                                if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                    callback.run();
                                } else {
                                    AdLabSDK.initializing = false;
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** A new token: the worker stores it, with the advertising id, as on start. */
    public void executeGetFirebaseToken(ConfigData configData, Runnable callback) {
        execute(configData, callback);
    }
}
