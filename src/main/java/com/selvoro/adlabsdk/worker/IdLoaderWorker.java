/*
 * Loads the push token from a secondary Firebase app and the advertising id, saves both into user
 * preferences, and waits for both before reporting success. The Firebase options come from the
 * ConfigData in the worker's input. The two loads run asynchronously, and each holds one permit of
 * a shared two-permit semaphore until it finishes. When a newly read id differs from a stored one,
 * the saved device registration time is cleared, which makes DeviceRegisterWorker register again
 * on its next run.
 */
package com.selvoro.adlabsdk.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.selvoro.adlabsdk.AdLabSDK;
import com.selvoro.adlabsdk.ConfigData;
import com.selvoro.adlabsdk.sharedpref.UserDataPreferences;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.io.IOException;
import java.util.concurrent.Semaphore;

public class IdLoaderWorker extends Worker {
    public final String TAG = "AdLabSdk_IdLoader";
    public final int MAX_THREADS = 2;
    /**
     * Fair semaphore whose two permits track the two pending loads: each load takes one before
     * starting and gives it back when it is done.
     */
    public final Semaphore semaphoreAvailable = new Semaphore(MAX_THREADS, true);
    public Context context;
    public UserDataPreferences userDataPreferences;

    public FirebaseApp firebaseInstance;
    /**
     * Name of the FirebaseApp instance, which keeps it apart from the host app's default Firebase
     * app.
     */
    public String firebaseInstanceId = "secondary";

    public IdLoaderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    private void init() {
        if(AdLabSDK.userDataPreferences == null) {
            userDataPreferences = new UserDataPreferences(context);
            userDataPreferences.init();
        } else {
            userDataPreferences = AdLabSDK.userDataPreferences;
        }
    }

    /**
     * FirebaseApp.getInstance throws IllegalStateException when no app of that name exists, so the
     * catch initializes it once with the config's options. Later runs in the same process reuse
     * the existing app and its original options, even though new options are built each time.
     */
    private void initFirebaseInstance(final ConfigData configData) {
        FirebaseOptions firebaseOptions = new FirebaseOptions.Builder()
                .setApplicationId(configData.getFirebaseApplicationId())
                .setApiKey(configData.getFirebaseApiKey())
                .setProjectId(configData.getFirebaseProjectId())
                .setStorageBucket(configData.getFirebaseStorageBucket())
                .build();

        try {
            firebaseInstance = FirebaseApp.getInstance(firebaseInstanceId);
        } catch(IllegalStateException e) {
            firebaseInstance = FirebaseApp.initializeApp(context, firebaseOptions, firebaseInstanceId);
        }
    }

    /**
     * Reads the id on a separate thread so it runs alongside the Firebase request. The finally
     * block returns the permit whether reading succeeded, failed or threw.
     */
    private void loadAndSaveAdvertisingId() throws InterruptedException {
        semaphoreAvailable.acquire();
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    String newAdvertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                    // A change from a stored non-null id clears the registration time; a first
                    // read, with nothing stored yet, does not.
                    if(userDataPreferences.advertisingId() != null && !userDataPreferences.advertisingId().equals(newAdvertisingId)) {
                        userDataPreferences.save("adlabsdk.device_register_datetime", null);
                    }
                    userDataPreferences.save("adlabsdk.advertising_id", AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
                    userDataPreferences.advertisingId();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } finally {
                    semaphoreAvailable.release();
                }
            }
        };
        thread.start();
    }

    /**
     * The listener releases the permit in finally, so a failed token task still lets doWork
     * continue; only a successful task updates the stored token.
     */
    private void loadAndSaveFirebaseDeviceId() throws InterruptedException {
        semaphoreAvailable.acquire();
        FirebaseInstanceId.getInstance(firebaseInstance).getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                try {
                    if(task.isSuccessful()) {
                        String newPushNotificationId = task.getResult().getToken();
                        if(userDataPreferences.pushNotificationId() != null && !userDataPreferences.pushNotificationId().equals(newPushNotificationId)) {
                            userDataPreferences.save("adlabsdk.device_register_datetime", null);
                        }
                        userDataPreferences.save("adlabsdk.push_notification_id", newPushNotificationId);
                        userDataPreferences.pushNotificationId();
                    }
                } finally {
                    semaphoreAvailable.release();
                }
            }
        });
    }

    @Override
    public Result doWork() {
        try {
            init();

            Data dataInput = getInputData();
            ConfigData configData = new ConfigData(dataInput);

            // Must run before loadAndSaveFirebaseDeviceId, which reads firebaseInstance.
            initFirebaseInstance(configData);
            loadAndSaveFirebaseDeviceId();
            loadAndSaveAdvertisingId();

            // Waits until both id loaders have released their permits
            semaphoreAvailable.acquire(MAX_THREADS);
            return Result.success(dataInput);
        } catch (Exception e) {
            e.printStackTrace();
            if(getRunAttemptCount() < (WorkerBuilder.maxRetryAttempts-1)) {
                return Result.retry();
            }
            return Result.failure();
        }
    }
}
