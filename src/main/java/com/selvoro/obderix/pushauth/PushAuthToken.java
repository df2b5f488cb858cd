/*
 * Static front over one PushAuthTokenService. initialize checks Google Play services and builds
 * the service with a main-looper Handler, shared-preferences storage and a shared API object, and
 * most other methods forward to it. The device token and environment are held statically and fed
 * into requests, while the auth token lives in the service's storage. initialize must succeed
 * before setEventWatcher or fetchAuthToken, which use the service without a null check; the reset,
 * set and read methods instead fall back to doing nothing, false or an empty string.
 */
package com.selvoro.obderix.pushauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

/**
 * This class is the entry point for the push authentication.
 *
 * This class uses the API(PushAuthTokenAPI) to send and to retrieve from storage(PushAuthTokenStorage)
 * the push authentication token, and abstract this complexity to the client of this class.
 *
 * Also, contains methods to set the observer of the requesting process(EventWatcher), to set
 * the GCMCode, to set the environment for the API, and so on.
 */
public class PushAuthToken {
    private static final String TAG = PushAuthToken.class.getSimpleName();
    private static PushAuthTokenService service;
    /**
     * Created eagerly so useEnvironment and getEnvironment work before initialize, and the same
     * instance goes to every service built.
     */
    private static PushAuthTokenAPI api = new PushAuthTokenAPI();
    private static String gcmSenderID;

    @Deprecated
    public static void initialize(Context context, String senderID) throws GooglePlayServicesNotAvailableException {
        // Kept only for getGCMSenderID; the service is then built exactly as in the one-argument
        // overload.
        gcmSenderID = senderID;
        initialize(context);
    }

    public static void initialize(Context context) throws GooglePlayServicesNotAvailableException {
        if (!isPlayServicesAvailable(context)) {
            // The service from any earlier successful call stays in place when this throws.
            throw new GooglePlayServicesNotAvailableException(0);
        }

        Handler handler = new Handler(Looper.getMainLooper());
        SharedPrefsPushAuthTokenStorage storage = new SharedPrefsPushAuthTokenStorage();
        // Each attempt waits three seconds and three attempts are allowed; calling initialize
        // again replaces the service, dropping its callback, watcher and attempt count.
        service = new PushAuthTokenService(handler, storage, api, DEFAULT_TIMEOUT_IN_SECS, ATTEMPTS_TO_RECEIVE_TOKEN);
    }

    public static void useEnvironment(String environment) {
        try {
            api.setEnvironment(environment);
        } catch (Exception e) {
            // Whatever setEnvironment throws reaches callers as one unchecked type.
            throw new IllegalArgumentException(e);
        }
    }

    public static void setEventWatcher(EventWatcher events) {
        service.setEventWatcher(events);
    }

    public static void fetchAuthToken(Context context, String appID, Callback callback) {
        // Only null is rejected; that failure reaches the callback synchronously and no request is
        // made. appID is handed on in the service's sender-ID position.
        String deviceToken = PushAuthToken.deviceToken;
        if (deviceToken == null) {
            callback.onFailure(new IllegalStateException("deviceToken can't be empty"));
            return;
        }

        service.fetchAuthToken(context, deviceToken, appID, callback);
    }

    public static void resetAuthToken(Context context) {
        if (service == null) {
            return;
        }

        service.resetAuthToken(context);
    }

    public static String getEnvironment() {
        return api.getEnvironment().toString();
    }


    public static void setAPIAuthenticationToken(Context context, String authToken) {
        if (service == null) {
            return;
        }

        service.setAPIAuthenticationToken(context, authToken);
    }

    public static boolean hasAuthToken(Context context) {
        return service != null && service.hasAuthToken(context);
    }

    public static String getAuthToken(Context context) {
        if (service == null) {
            return "";
        }

        return service.getAuthToken(context);
    }

    public static boolean hasDeviceToken() {
        // Here an empty string also counts as no device token.
        return !TextUtils.isEmpty(deviceToken);
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    public static void setDeviceToken(String deviceToken) {
        PushAuthToken.deviceToken = deviceToken;
    }

    @Deprecated
    static String getGCMSenderID() {
        return gcmSenderID;
    }

    private static final int DEFAULT_TIMEOUT_IN_SECS = 3;
    private static final int ATTEMPTS_TO_RECEIVE_TOKEN = 3;

    private static boolean isPlayServicesAvailable(Context context) {
        try {
            GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
            int result = googleApi.isGooglePlayServicesAvailable(context);

            // A user-resolvable error still counts as available, so initialize does not throw in
            // that case.
            return (result == ConnectionResult.SUCCESS || googleApi.isUserResolvableError(result));
        } catch (Exception e) {
            // Any exception from the check is logged and treated as unavailable.
            Log.d(TAG, "Error to check playservices");
        }

        return false;
    }

    private static String deviceToken;

    /**
     * Public aliases so callers outside the package can implement the service's package-private
     * interfaces.
     */
    public interface EventWatcher extends PushAuthTokenService.EventWatcher {}
    public interface Callback extends PushAuthTokenService.Callback {}
}
