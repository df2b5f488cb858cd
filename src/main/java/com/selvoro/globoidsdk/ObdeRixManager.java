/*
 * Entry point for login, sign-up, account queries and data-completion screens, kept as one lazily
 * created singleton. Most account queries first read the stored account through AccountService and
 * take its glbId. They then call GloboIDSDKService with that id, with work subscribed on the io
 * scheduler and results observed on the Android main thread before the caller's callback runs. The
 * login and sign-up flows all meet in the seven-argument openActivity. It stores the callback and
 * service id on the singleton, waits for remote settings, may show an outdated-version dialog, and
 * then starts ObdeRixActivity. The stored callbacks and service id are shared state exposed
 * through getters, so each new login or data request replaces the previous one.
 */
package com.selvoro.globoidsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.selvoro.obderix.pushauth.PushAuthToken;
import com.selvoro.obderix.pushauth.PushAuthTokenService;
import com.selvoro.globoidsdk.eventtracker.EventTracker;
import com.selvoro.globoidsdk.eventtracker.HorizonBatchService;
import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.model.ErrorType;
import com.selvoro.obderix.connect.attributes.model.ObdeRixUserAttribute;
import com.selvoro.globoidsdk.model.GloboUser;
import com.selvoro.globoidsdk.model.RemoteSettings;
import com.selvoro.globoidsdk.model.UserData;
import com.selvoro.globoidsdk.model.UserDataFields;
import com.selvoro.globoidsdk.model.Version;
import com.selvoro.globoidsdk.service.AccountService;
import com.selvoro.globoidsdk.service.GloboIDSDKService;
import com.selvoro.globoidsdk.service.RemoteSettingsService;
import com.selvoro.globoidsdk.service.UserDataEnhancementService;
import com.selvoro.globoidsdk.util.Logger;
import com.selvoro.globoidsdk.util.Validate;
import com.selvoro.globoidsdk.view.ObdeRixActivity;
import com.selvoro.globoidsdk.view.ObdeRixCrossAuthActivity;
import com.selvoro.globoidsdk.view.userdata.ObdeRixUserDataEnhancementActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Suppresses unused-member warnings for public methods that this class never calls itself.
 */
@SuppressWarnings("unused")
public final class ObdeRixManager {

    /**
     * Set by the first getInstance call and never cleared here, so every piece of state below
     * lives in this one object.
     */
    private static ObdeRixManager sInstance;
    /**
     * Last service id given to openActivity or requestMissingData; each of those calls overwrites
     * it, and getServiceId returns it.
     */
    private String mServiceId;
    /**
     * Callback of the most recent login or sign-up request. It is set only after openActivity's
     * argument and connectivity checks pass, so a rejected request leaves the previous callback in
     * place.
     */
    private GloboLoginCallback mLogInCallback;
    /**
     * Null until setLogoutCallback is called; while it is null, getLogoutCallback substitutes a
     * fallback.
     */
    private GloboLogoutCallback mLogoutCallback;
    /**
     * Set by requestMissingData only when the data form is actually opened. When nothing is
     * missing, the callback is answered directly and this field keeps its old value.
     */
    private UserDataEnhancementService.RequestCallback mUserDataEnhancementCallback;
    /**
     * A single service instance shared by checkMissingData and requestMissingData.
     */
    private UserDataEnhancementService userDataEnhancementService = new UserDataEnhancementService();

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private ObdeRixManager() {
    }

    /**
     * Creates the instance lazily with a plain null check and no locking, then returns that same
     * object on every later call.
     */
    public static ObdeRixManager getInstance() {
        if (sInstance == null) {
            sInstance = new ObdeRixManager();
        }
        return sInstance;
    }

    public String getServiceId() {
        return mServiceId;
    }

    /**
     * The domain set is applied to the WebviewInterceptor singleton first, so it is already in
     * place when the WebView is prepared for the logged user.
     */
    public void interceptWebviewForDomains(Activity context, WebView webview, Set<String> allowedDomains) {
        WebviewInterceptor
                .getInstance()
                .setDomains(allowedDomains)
                .prepareWebviewForLoggedUser(context, webview);
    }

    /**
     * Same preparation as interceptWebviewForDomains, but the interceptor's domain set is left as
     * it was.
     */
    public void interceptWebview(Activity context, WebView webview) {
        WebviewInterceptor.getInstance()
                .prepareWebviewForLoggedUser(context, webview);
    }

    /**
     * Delegates the url decision to WebviewInterceptor and returns its answer unchanged.
     */
    public boolean shouldOverrideUrl(Activity context, WebView view, String url) {
        return WebviewInterceptor.getInstance().shouldOverrideUrl(context, view, url);
    }

    /**
     * @param context   an activity's context
     * @param serviceID the Globo ID ServiceId
     * @param callback
     */
    public void logIn(Context context, String serviceID, GloboLoginCallback callback) {
        // Plain login: not started on the sign-up screen, sign-up allowed, no credentials and
        // empty extra fields, through the shortest openActivity overload.
        openActivity(context, serviceID, callback, false, false);
    }

    /**
     * @param context     an activity's context
     * @param serviceID   the Globo ID ServiceId
     * @param extraFields
     * @param callback
     */
    public void logIn(Context context, String serviceID, UserDataFields extraFields, GloboLoginCallback callback) {
        // Like the plain login, but the given fields reach the login screen as the
        // tag_user_extra_fields extra.
        openActivity(context, serviceID, callback, false, false, extraFields);
    }

    /**
     * @param context   an activity's context
     * @param serviceID the Globo ID ServiceId
     * @param callback
     */
    public void logInWithoutSignUp(Context context, String serviceID, GloboLoginCallback callback) {
        // loginWithoutSignUp reaches ObdeRixActivity as "tag_login_without_signup".
        openActivity(context, serviceID, callback, false, true);
    }

    /**
     * @param context   an activity's context
     * @param serviceID the Globo ID ServiceId
     * @param callback
     */
    public void logInWithUsernameAndPassword(Activity context, String serviceID, final String username, final String password, GloboLoginCallback callback) {
        // The credentials travel in an anonymous HashMap subclass keyed tag_username and
        // tag_password. openActivity copies each into the intent only when it is non-empty, so an
        // empty password reaches the screen as no extra at all.
        openActivity(context, serviceID, callback, false, false, new HashMap<String, String>() {{
            put("tag_username", username);
            put("tag_password", password);
        }}, UserDataFields.emptyUserDataFields());

    }

    /**
     * @param context   an activity's context
     * @param serviceID the Globo ID ServiceId
     * @param callback
     */
    public void signUp(Activity context, String serviceID, GloboLoginCallback callback) {
        // startFromSignup opens ObdeRixActivity on the sign-up screen.
        openActivity(context, serviceID, callback, true, false, UserDataFields.emptyUserDataFields());
    }

    /**
     * @param context     an activity's context
     * @param serviceID   the Globo ID ServiceId
     * @param extraFields extra fields from GloboUser to be prompted in signup activity
     * @param callback
     */
    public void signUp(Activity context, String serviceID, UserDataFields extraFields, GloboLoginCallback callback) {
        // Same as the other signUp overload, but with caller-chosen extra fields instead of empty
        // ones.
        openActivity(context, serviceID, callback, true, false, extraFields);
    }

    /**
     * Order of steps: reject a null callback, answer at once when no account is stored, then read
     * the account again for its glbId and ask the server to end the session.
     */
    public void logOut(final Activity context, final GloboLogoutCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback should not be null");
        }

        // isLogged is a blocking read of the stored account, so this check holds the caller's
        // thread before any asynchronous work starts.
        if (!isLogged(context)) {
            callback.onLoggedOut();
            return;
        }

        // The account is read a second time here, asynchronously, and its result arrives on the
        // main thread.
        AccountService.getGloboUserFromAccount(context.getApplicationContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<GloboUser>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown by the caller's callback is caught and printed, so
                        // it does not escape from onError.
                        try {
                            callback.onFailure(new Exception(e));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(GloboUser user) {
                        // A user without a non-empty glbId cannot be logged out on the server, so
                        // this case is reported as a logout error.
                        if (user != null && user.getGlbId() != null && !user.getGlbId().isEmpty()) {
                            GloboIDSDKService.logOut(context, user.getGlbId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Observer<Void>() {
                                        @Override
                                        public void onCompleted() {
                                            // onCompleted follows onNext, so the logout screenview
                                            // is tracked only after the caller has heard
                                            // onLoggedOut, and only when the server call ends
                                            // without error.
                                            EventTracker.screenview(GloboIDSDK.getAppID(),
                                                    context,
                                                    "logout", "", null);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            try {
                                                e.printStackTrace();
                                                // Unwraps one level of cause, so an exception
                                                // wrapped by the service layer reaches the caller as
                                                // its inner cause. A cause that is not an Exception
                                                // makes the cast throw, and the catch below only
                                                // prints it.
                                                Exception ex = e.getCause() != null ? (Exception) e.getCause() : (Exception) e;
                                                callback.onFailure(ex);
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onNext(Void aVoid) {
                                            // The caller is told on the emitted item, not on
                                            // completion.
                                            callback.onLoggedOut();
                                        }
                                    });
                        } else {
                            callback.onFailure(new ObdeRixException(ErrorType.ERROR_TYPE_LOGOUT));
                        }
                    }
                });
    }

    /**
     * Same two-step pattern as logOut, but with no isLogged pre-check up front.
     */
    public void getUserAttributes(final Activity context, final GloboUserAttributesCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback should not be null");
        }

        AccountService.getGloboUserFromAccount(context.getApplicationContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<GloboUser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.onFailure(new Exception(e));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(GloboUser user) {
                        // A null user, or a null or empty glbId, all end in ERROR_TYPE_LOGOUT,
                        // just as in logOut.
                        if (user != null && user.getGlbId() != null && !user.getGlbId().isEmpty()) {
                            GloboIDSDKService.getUserAttributes(user.getGlbId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Observer<List<ObdeRixUserAttribute>>() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            try {
                                                e.printStackTrace();
                                                Exception ex = e.getCause() != null ? (Exception) e.getCause() : (Exception) e;
                                                callback.onFailure(ex);
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onNext(List<ObdeRixUserAttribute> attributes) {
                                            // The attribute list is handed on exactly as the
                                            // service emitted it.
                                            callback.onGotUserAttributes(attributes);
                                        }
                                    });
                        } else {
                            callback.onFailure(new ObdeRixException(ErrorType.ERROR_TYPE_LOGOUT));
                        }
                    }
                });
    }

    /**
     * Saves one attribute for the stored user under the given client id.
     */
    public void saveUserAttribute(final Activity context,
                                  final String clientId,
                                  final ObdeRixUserAttribute userAttribute,
                                  final GloboSaveUserAttributeCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback should not be null");
        }

        AccountService.getGloboUserFromAccount(context.getApplicationContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<GloboUser>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.onFailure(new Exception(e));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(GloboUser user) {
                        if (user != null && user.getGlbId() != null && !user.getGlbId().isEmpty()) {
                            GloboIDSDKService.saveUserAttribute(user.getGlbId(), clientId, userAttribute)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Observer<Void>() {
                                        @Override
                                        public void onCompleted() {
                                            // Success is signalled on completion because the Void
                                            // observable carries no useful item; an error ends in
                                            // onError instead, so onSaved is never called in that
                                            // case.
                                            callback.onSaved();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            try {
                                                e.printStackTrace();
                                                Exception ex = e.getCause() != null ? (Exception) e.getCause() : (Exception) e;
                                                callback.onFailure(ex);
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onNext(Void aVoid) {

                                        }
                                    });
                        } else {
                            // The logout error type is reused for a missing or id-less stored
                            // user.
                            callback.onFailure(new ObdeRixException(ErrorType.ERROR_TYPE_LOGOUT));
                        }
                    }
                });
    }

    /**
     * Reads the stored account, then asks the server for the user by glbId. With no stored account
     * a single null item is emitted instead, so subscribers must treat null as "not logged in".
     * The account read result is moved to the main thread, so the null item is delivered there too.
     */
    private Observable<GloboUser> getGloboUserObservable(Context context) {
        return AccountService
                .getGloboUserFromAccount(context.getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<GloboUser, Observable<GloboUser>>() {
                    @Override
                    public Observable<GloboUser> call(GloboUser globoUser) {
                        if (globoUser == null) {
                            return Observable.just(null);
                        } else {
                            // The server lookup gets its own io/main pair. The request therefore
                            // leaves the main thread that flatMap runs on, and its answer comes
                            // back to the main thread.
                            return GloboIDSDKService
                                    .getGloboUserFromFlow(globoUser.getGlbId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                    }
                });
    }

    /**
     * Verify if there is a logged user
     *
     * @param context
     * @param callback
     */
    public void getLoggedGloboUser(final Activity context, final UserCallback callback) {
        // Both checks run before any subscription, so a null argument fails synchronously instead
        // of through the callback.
        Validate.assertNotNull(context, "'context' is null");
        Validate.assertNotNull(callback, "'callback' is null");

        // take(1) keeps only the first user and then unsubscribes, so onNext runs at most once per
        // call.
        getGloboUserObservable(context)
                .take(1)
                .subscribe(new Observer<GloboUser>() {
                    @Override
                    public void onCompleted() {
                        // Nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.onFailure(new Exception(e));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(GloboUser globoUser) {
                        if (globoUser == null) {
                            // A null user clears the stored accounts as a fire-and-forget step.
                            // Errors from the removal are dropped, and the callback below does not
                            // wait for it to finish.
                            AccountService.removeGloboAccounts(context)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.immediate())
                                    .subscribe(new Observer<Void>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Void aVoid) {

                                        }
                                    });
                        }

                        // Reached for both outcomes, so the caller receives null when no user was
                        // found.
                        callback.onCompleted(globoUser);
                    }
                });
    }

    /**
     * Verify if there is a logged user
     *
     * @param context
     * @param isLoggedCallback
     */
    public void isGloboUserLogged(final Activity context, final IsLoggedCallback isLoggedCallback) {
        Validate.assertNotNull(context, "'context' is null");
        Validate.assertNotNull(isLoggedCallback, "'callback' is null");

        // Same flow as getLoggedGloboUser, answering with a boolean instead of the user.
        getGloboUserObservable(context)
                .take(1)
                .subscribe(new Observer<GloboUser>() {
                    @Override
                    public void onCompleted() {
                        // Nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            isLoggedCallback.onFailure(new Exception(e));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(GloboUser user) {
                        if (user == null) {
                            AccountService.removeGloboAccounts(context)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.immediate())
                                    .subscribe(new Observer<Void>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Void aVoid) {

                                        }
                                    });
                        }

                        // A null item gives false, and the account removal started just above may
                        // still be running when the callback fires.
                        isLoggedCallback.onCompleted(user != null);
                    }
                });
    }

    @Deprecated
    public boolean isLogged(Context context) {
        // Checks only the stored account, never the server, and blocks the calling thread until
        // the read finishes.
        GloboUser globoUser = getLoggedUser(context);
        return globoUser != null;
    }

    @Deprecated
    /**
     *  This function is deprecated.
     *  You may want to use {@link #getLoggedGloboUser(Activity, UserCallback)} instead
     */
    public void getLoggedUser(Context context, final UserCallback callback) {
        Validate.assertNotNull(context, "'context' is null");
        Validate.assertNotNull(callback, "'callback' is null");

        // Unlike the other readers, this one passes the given context rather than its application
        // context, and it never contacts the server.
        AccountService.getGloboUserFromAccount(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GloboUser>() {
                    @Override
                    public void onCompleted() {
                        // Nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.onFailure(new Exception(e));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(GloboUser globoUser) {
                        // May deliver null when no account is stored; in that case nothing is
                        // removed.
                        callback.onCompleted(globoUser);
                    }
                });
    }

    @Deprecated
    public GloboUser getLoggedUser(Context context) {
        // toBlocking makes the caller wait for the io read. onErrorReturn logs the message of any
        // read failure and yields null instead of throwing.
        return AccountService
                .getGloboUserFromAccount(context.getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .onErrorReturn(new Func1<Throwable, GloboUser>() {
                    @Override
                    public GloboUser call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.log(ObdeRixManager.class, throwable.getMessage());
                        }

                        return null;
                    }
                })
                .toBlocking()
                .singleOrDefault(null);
    }

    @Deprecated
    public GloboUser getLoggedUser() {
        // Returns null when the SDK holds no context reference; otherwise it delegates to the
        // blocking read with the referenced context.
        if (GloboIDSDK.getContextRef() != null) {
            return getLoggedUser(GloboIDSDK.getContextRef().get());
        }
        return null;
    }

    /**
     * Reads the stored account, then checks connectivity before asking the server. A read error or
     * a null user ends in onNotAuthorized, while a missing connection ends in onFailure.
     */
    public void checkIfUserIsAllowedToUseService(final Activity context, final String serviceID, final UserServiceAuthorizationCallback callback) {
        AccountService.getGloboUserFromAccount(context.getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GloboUser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onNotAuthorized();
                        }
                    }

                    @Override
                    public void onNext(GloboUser globoUser) {
                        if (globoUser == null) {
                            callback.onNotAuthorized();
                            return;
                        }

                        // Connectivity is checked on the main thread, where the account result was
                        // delivered, right before the server request.
                        if (Validate.hasInternetConnection(context)) {
                            checkIfUserIsAllowedToUseService(globoUser, serviceID, callback);
                        } else {
                            callback.onFailure(ObdeRixException.NO_INTERNET_EXCEPTION);
                        }
                    }
                });
    }

    /**
     * Overload for callers that already hold a user; it makes no connectivity or user checks of
     * its own.
     */
    public void checkIfUserIsAllowedToUseService(GloboUser user, String serviceID, final UserServiceAuthorizationCallback callback) {
        GloboIDSDKService.checkAuthorizationToService(user.getGlbId(), serviceID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            e.printStackTrace();
                            // The original error is only printed. The callback receives a fixed
                            // ERROR_TYPE_SERVICEAUTH exception whatever the cause was.
                            callback.onFailure(new ObdeRixException("Something wrong happened when trying to check user authorization to service", ErrorType.ERROR_TYPE_SERVICEAUTH));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void onNext(Boolean isAuthenticated) {
                        // true maps to onAuthorized and false to onNotAuthorized; in this overload
                        // a failure never reaches onNotAuthorized.
                        if (isAuthenticated) {
                            callback.onAuthorized();
                        } else {
                            callback.onNotAuthorized();
                        }
                    }
                });
    }

    /**
     * Relies on the deprecated no-argument getLoggedUser. It therefore depends on the SDK's
     * context reference and blocks the caller during the account read.
     */
    public void isLoggedUserPending(final UserPendingStatusCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback should not be null");
        }

        GloboUser user = getLoggedUser();
        if (user == null) {
            // A missing user is reported through the callback rather than thrown, with an
            // IllegalArgumentException as the wrapped cause.
            IllegalArgumentException exception =
                    new IllegalArgumentException("there is no logged user");
            callback.onFailure(new ObdeRixException(ErrorType.ERROR_TYPE_UNKNOWN, exception));
            return;
        }

        // Asks the server using the glbId of the user read just above.
        GloboIDSDKService.isUserPending(user.getGlbId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.onFailure(new ObdeRixException(ErrorType.ERROR_TYPE_UNKNOWN, e));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(Boolean isPending) {
                        callback.onCompleted(isPending);
                    }
                });
    }

    /**
     * Sets the FCM token for push auth services
     *
     * @param fcmToken
     */
    public void setFCMToken(String fcmToken) {
        // Forwards the token to PushAuthToken unchanged; no context is needed for this.
        PushAuthToken.setDeviceToken(fcmToken);
    }

    /**
     * Sets the token for push auth services
     *
     * @param token
     */
    public void setAPIAuthenticationToken(String token) {
        // The SDK's weak context reference may be absent; in that case the token is not passed on
        // and nothing is reported.
        WeakReference<Context> contextRef = GloboIDSDK.getContextRef();
        if (contextRef != null) {
            PushAuthToken.setAPIAuthenticationToken(contextRef.get(), token);
        }
    }

    /**
     * Checks if the given auth token is a valid Globo ID Auth Token
     *
     * @param token
     * @return <code>true</code> if the token were authenticated by Globo ID or <code>false</code>
     * otherwise
     */
    public boolean isValidObdeRixAuthToken(String token) {
        return PushAuthTokenService.isValidAuthToken(token);
    }

    public GloboLoginCallback getLoginCallback() {
        return mLogInCallback;
    }

    /**
     * Never returns null. Without a registered callback, each call builds a new fallback that
     * prints failures and ignores success.
     */
    public GloboLogoutCallback getLogoutCallback() {
        if (mLogoutCallback == null) {
            return new GloboLogoutCallback() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void onLoggedOut() {

                }
            };
        }
        return mLogoutCallback;
    }

    /**
     * Returns its argument, so a caller can register a callback and keep it in one expression.
     * Passing null brings back the fallback in getLogoutCallback.
     */
    public GloboLogoutCallback setLogoutCallback(GloboLogoutCallback mLogoutCallback) {
        this.mLogoutCallback = mLogoutCallback;
        return mLogoutCallback;
    }

    /**
     * Asynchronously checks if the user is missing any required data
     *
     * @param user         the globo user to check
     * @param requiredData the fields required
     * @param callback     the callback to call with the result
     */
    public void checkMissingData(final GloboUser user,
                                 final Set<UserData> requiredData,
                                 final UserDataEnhancementService.CheckCallback callback) {
        // Only a null callback is thrown. A null user or null data set is reported through the
        // callback, so callers get a single error path.
        if (callback == null) {
            throw new IllegalArgumentException("callback should not be null");
        }

        if (user == null) {
            final ObdeRixException exception = new ObdeRixException("globoUser should not be null");
            callback.onFailure(exception);
            return;
        }

        if (requiredData == null) {
            final ObdeRixException exception = new ObdeRixException("requiredData should not be null");
            callback.onFailure(exception);
            return;
        }

        // The missing-data query runs on io and answers on the main thread.
        userDataEnhancementService.getMissingUserData(user.getGlbId(), requiredData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Collection<UserData>>() {
                    @Override
                    public void onCompleted() {
                        // Nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            e.printStackTrace();
                            callback.onFailure(new ObdeRixException(ErrorType.ERROR_TYPE_UNKNOWN,
                                    e));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(Collection<UserData> missingData) {
                        // The flag is true when something is missing. For example, two required
                        // fields with one already filled give a one-element collection and
                        // onSuccess(true), while an empty collection gives false.
                        callback.onSuccess(!missingData.isEmpty());
                    }
                });
    }

    /**
     * Displays the form to receive the user inputs and sends them
     *
     * @param context
     * @param globoUser
     * @param serviceId
     * @param requiredData
     * @param requestCallback
     */
    public void requestMissingData(final Context context,
                                   final GloboUser globoUser,
                                   final String serviceId,
                                   final Set<UserData> requiredData,
                                   final UserDataEnhancementService.RequestCallback requestCallback) {

        // Unlike checkMissingData, null arguments here fail through Validate before anything else
        // runs.
        Validate.assertNotNull(serviceId, "serviceId");
        Validate.assertNotNull(requestCallback, "callback");
        Validate.assertNotNull(globoUser, "globoUser");
        Validate.assertNotNull(requiredData, "requiredData");

        // The service id is stored even when the request then fails for lack of a connection.
        mServiceId = serviceId;

        if (!Validate.hasInternetConnection(context)) {
            requestCallback.onFailure(ObdeRixException.NO_INTERNET_EXCEPTION);
            return;
        }

        final String glbId = globoUser.getGlbId();
        userDataEnhancementService.getMissingUserData(glbId, requiredData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Collection<UserData>>() {
                    @Override
                    public void onCompleted() {
                        // Nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            e.printStackTrace();
                            // The underlying error is printed and replaced by a generic
                            // ERROR_TYPE_UNKNOWN exception.
                            requestCallback.onFailure(new ObdeRixException("Something wrong happened when trying to fetch the missing data", ErrorType.ERROR_TYPE_UNKNOWN));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(Collection<UserData> missingData) {
                        // When every required field is already filled, no screen is shown and the
                        // callback succeeds at once.
                        if (missingData.isEmpty()) {
                            requestCallback.onSuccess();
                            return;
                        }

                        // Stored before the activity starts, so it is already in place whenever
                        // getUserDataEnhancementCallback is read afterwards.
                        mUserDataEnhancementCallback = requestCallback;

                        Intent intent = new Intent(context, ObdeRixUserDataEnhancementActivity.class);
                        intent.putExtra("tag_service_id", serviceId);
                        // The collection is copied into an ArrayList, which is Serializable, so it
                        // can travel as an intent extra.
                        intent.putExtra("tag_data_to_request",
                                new ArrayList<>(missingData));
                        // The glbId travels alongside the service id and the list, so the form has
                        // the user the data belongs to.
                        intent.putExtra("tag_glbid", glbId);
                        context.startActivity(intent);
                    }
                });
    }

    public UserDataEnhancementService.RequestCallback getUserDataEnhancementCallback() {
        return mUserDataEnhancementCallback;
    }

    /* Remote Device */
    public void acivateRemoteDevice(Context context, String userCode) {
        // Passes only the application context and the user code on to ObdeRixCrossAuthActivity.
        ObdeRixCrossAuthActivity.start(context.getApplicationContext(), userCode);
    }

    public void startRemoteDeviceDiscovery(Context context) {
        // Starts discovery with the application context rather than the caller's own context.
        ObdeRixCrossAuthActivity.startWhenDiscoverUserCode(context.getApplicationContext());
    }

    public void stopRemoteDeviceDiscovery() {
        ObdeRixCrossAuthActivity.stop();
    }

    /**
     * Shortest overload: no credentials and empty extra fields.
     */
    private void openActivity(Context context, String serviceID, GloboLoginCallback callback, boolean startFromSignup, boolean loginWithoutSignUp) {
        openActivity(context, serviceID, callback, startFromSignup, loginWithoutSignUp, new HashMap<String, String>(), UserDataFields.emptyUserDataFields());
    }

    /**
     * Adds extra fields but no credentials; every overload ends in the seven-argument version.
     */
    private void openActivity(Context context, final String serviceID, final GloboLoginCallback callback, boolean startFromSignup, boolean loginWithoutSignUp, UserDataFields extraFields) {
        openActivity(context, serviceID, callback, startFromSignup, loginWithoutSignUp, new HashMap<String, String>(), extraFields);
    }

    private void openActivity(final Context context, String serviceID, GloboLoginCallback callback, final boolean startFromSignup, final boolean loginWithoutSignUp, final Map<String, String> extras, final UserDataFields extraFields) {
        // TextUtils.isEmpty rejects both a null id and an empty one.
        if (TextUtils.isEmpty(serviceID)) {
            throw new IllegalArgumentException("serviceID should not be null");
        }

        if (callback == null) {
            throw new IllegalArgumentException("callback should not be null");
        }

        // An offline device gets onFailure before the callback and id are stored, so the previous
        // request's state stays as it was.
        if (!Validate.hasInternetConnection(context)) {
            callback.onFailure(ObdeRixException.NO_INTERNET_EXCEPTION);
            return;
        }

        // Stored before the settings fetch, so getLoginCallback and getServiceId already reflect
        // this request while the settings load.
        mLogInCallback = callback;
        mServiceId = serviceID;

        // Remote settings for this service shape the launch, so everything below runs inside the
        // settings callback, on whatever thread the settings service calls it.
        GloboIDSDK.getRemoteSettings().withRemoteSettings(getServiceId(), new RemoteSettingsService.Callback() {
            @Override
            public void run(RemoteSettings remoteSettings) {
                // The event batch service is updated from each settings result before the launch.
                HorizonBatchService.updateFromSettings(remoteSettings);

                // Thrown inside the settings callback, so the error surfaces there and not to the
                // caller of logIn.
                if (TextUtils.isEmpty(GloboIDSDK.getAppID())) {
                    throw new IllegalStateException("ObdeRix SDK not initialized: AppID not set");
                }

                final Intent intent = new Intent(context, ObdeRixActivity.class);
                // Google sign-in availability comes from the remote settings, not from the caller.
                intent.putExtra("tag_is_google_enabled", remoteSettings.isGoogleEnabled());
                intent.putExtra("tag_start_signup_screen", startFromSignup);
                intent.putExtra("tag_login_without_signup", loginWithoutSignUp);
                intent.putExtra("tag_user_extra_fields", extraFields);

                // Only non-empty credentials are forwarded, so ObdeRixActivity sees the extra as
                // absent rather than empty. The keys must match those put by
                // logInWithUsernameAndPassword.
                String username = extras.get("tag_username");
                if (!TextUtils.isEmpty(username)) {
                    intent.putExtra("tag_username", username);
                }

                String password = extras.get("tag_password");
                if (!TextUtils.isEmpty(password)) {
                    intent.putExtra("tag_password", password);
                }

                // The intent is built first and started from the Runnable, so the outdated check
                // only decides when, or whether, the screen opens.
                showAlertWhenOutdated(context, remoteSettings.minimumVersion(), new Runnable() {
                    @Override
                    public void run() {
                        context.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Runs the callback directly unless the required minimum version is greater than the fixed
     * version string compared below. In that case a dialog is shown, and the callback runs only
     * from its positive button.
     */
    private void showAlertWhenOutdated(final Context context, final Version minimumVersion, final Runnable callback) {
        try {
            // A minimum version that cannot be parsed lands in the catch and proceeds as if the
            // app were up to date.
            if (minimumVersion.isGreatherThan("1.14.2")) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.outdated_alert_title)
                        .setMessage(R.string.outdated_alert_message)
                        .setPositiveButton(R.string.button_positive_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only this button continues the flow; the dialog sets no other
                                // button.
                                callback.run();
                            }
                        })
                        .show();
            } else {
                callback.run();
            }
        } catch (Version.InvalidVersionFormatException e) {
            e.printStackTrace();
            // The parse failure is printed and the flow continues.
            callback.run();
        }
    }

    /**
     * Result of user lookups; onCompleted may receive null when no user is found.
     */
    public interface UserCallback {
        void onCompleted(GloboUser globoUser);

        void onFailure(Exception e);
    }

    /**
     * Result of isGloboUserLogged; onCompleted gets true only for a non-null user.
     */
    public interface IsLoggedCallback {
        void onCompleted(Boolean isLogged);

        void onFailure(Exception e);
    }

}
