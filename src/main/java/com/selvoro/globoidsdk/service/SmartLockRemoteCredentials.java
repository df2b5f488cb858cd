/*
 * Reads and saves password credentials through Google's CredentialsClient for one Activity. load
 * stores the callback, calls onStart and requests credentials. A direct hit goes to
 * onCredentialFound with autoLogin true. A resolvable error opens the system picker under RC_READ
 * and calls onStarted, and any other error goes to onFailure. The picker's choice reaches this
 * class only if the host Activity forwards onActivityResult.
 */
package com.selvoro.globoidsdk.service;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The user's e-mail and password kept by Google's Smart Lock for this app. load reads them: one
 * saved credential is handed over for automatic login; with several, the account picker opens and
 * the one chosen is handed over through onActivityResult. save keeps them after a login.
 */
public class SmartLockRemoteCredentials {
    public interface ResponseCallback {
        void onStart();

        void onStarted();

        void onCredentialFound(Credential credential, boolean autoLogin);

        void onFailure(Exception e);
    }

    /**
     * onActivityResult matches on these two request codes, so the host Activity must not use them
     * for its own requests.
     */
    private static final int RC_READ = 3;
    private static final int RC_SAVE = 4;

    private final Activity activity;
    private final CredentialsClient client;
    /**
     * Set by load and read by onActivityResult; only the latest load's callback receives the
     * picker's result.
     */
    private ResponseCallback callback;

    public SmartLockRemoteCredentials(Activity activity) {
        this.activity = activity;
        this.client = Credentials.getClient(activity);
    }

    public void load(final ResponseCallback callback) {
        // Must be stored before the request, because a picker result arrives later through
        // onActivityResult, not through this task.
        this.callback = callback;
        callback.onStart();
        CredentialRequest request = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build();
        client.request(request).addOnCompleteListener(new OnCompleteListener<CredentialRequestResponse>() {
            @Override
            public void onComplete(Task<CredentialRequestResponse> task) {
                if (task.isSuccessful()) {
                    // A successful task means the client returned a credential without asking the
                    // user, hence autoLogin true.
                    callback.onCredentialFound(task.getResult().getCredential(), true);
                    return;
                }
                Exception e = task.getException();
                if (e instanceof ResolvableApiException) {
                    // onStarted fires only once the picker has launched; the credential then
                    // arrives through onActivityResult.
                    try {
                        ((ResolvableApiException) e).startResolutionForResult(activity, RC_READ);
                        callback.onStarted();
                        return;
                    } catch (IntentSender.SendIntentException sendException) {
                        // A failed launch is passed to onFailure like any other error.
                        e = sendException;
                    }
                }
                callback.onFailure(e);
            }
        });
    }

    public void save(String username, String password) {
        Credential credential = new Credential.Builder(username).setPassword(password).build();
        client.save(credential).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // Only a resolvable failure is acted on, by opening the system's save prompt;
                // success and other failures produce no callback.
                Exception e = task.getException();
                if (e instanceof ResolvableApiException) {
                    try {
                        ((ResolvableApiException) e).startResolutionForResult(activity, RC_SAVE);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
            }
        });
    }

    /**
     * Returns true when the result belongs to a read or a save started here.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the picker's answer; a cancel or missing data reaches the callback as onFailure.
        if (requestCode == RC_READ) {
            // Without an earlier load the result is still claimed, but nothing is reported.
            if (callback != null) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    callback.onCredentialFound(credential, false);
                } else {
                    callback.onFailure(new Exception("No credential chosen"));
                }
            }
            return true;
        }
        // Save results are claimed but need no handling; any other code returns false so the host
        // can handle it.
        return requestCode == RC_SAVE;
    }
}
