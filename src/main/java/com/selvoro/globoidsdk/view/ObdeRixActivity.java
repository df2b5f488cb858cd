/*
 * Runs the SDK's sign-in flow inside one activity. onCreate reads the intent extras and takes one
 * of three paths: a direct login with a supplied username and password, the sign-up screen, or a
 * check of the user already logged in. Each path first gets a push auth token through
 * PushAuthToken. On success the native login or sign-up fragments are shown; on failure the device
 * token is refreshed and a web view fragment is loaded instead. Facebook, Google and Smart Lock
 * results come back through onActivityResult and end in the same communicator or login callback,
 * and each fragment swap is skipped once the activity is finishing or destroyed.
 */
package com.selvoro.globoidsdk.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.selvoro.obderix.pushauth.PushAuthToken;
import com.selvoro.globoidsdk.ObdeRixManager;
import com.selvoro.globoidsdk.GloboIDSDK;
import com.selvoro.globoidsdk.GloboLoginCallback;
import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.UserServiceAuthorizationCallback;
import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.model.AuthResult;
import com.selvoro.globoidsdk.model.GloboUser;
import com.selvoro.globoidsdk.model.UserDataFields;
import com.selvoro.globoidsdk.service.GloboIDSDKService;
import com.selvoro.globoidsdk.service.RemoteCredentialsSubscriber;
import com.selvoro.globoidsdk.service.SmartLockRemoteCredentials;
import com.selvoro.globoidsdk.service.routes.AuthenticationPayload;
import com.selvoro.globoidsdk.util.Logger;
import com.selvoro.globoidsdk.util.Validate;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Arrays;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;

/**
 * Hosts the login, sign-up, auth-token notice and web view screens in one container,
 * R.id.activity_obderix_body. Results go out through the communicator or the manager's login
 * callback.
 */
public class ObdeRixActivity extends FragmentActivity {

    /**
     * Fragment tags name each screen in the fragment manager. The public keys below are the intent
     * extras a caller sets to launch this activity; onCreate reads all of them once.
     */
    private final static String TAG_FRAGMENT_LOGIN = "tag_login_fragment";
    private final static String TAG_FRAGMENT_REGISTRATION = "tag_registration_fragment";
    private final static String TAG_FRAGMENT_WEBVIEW = "tag_webview_fragment";
    public static final String START_SIGNUP_SCREEN = "tag_start_signup_screen";
    public static final String LOGIN_WITHOUT_SIGNUP = "tag_login_without_signup";
    public static final String IS_GOOGLE_ENABLED = "tag_is_google_enabled";
    public static final String USER_EXTRA_FIELDS = "tag_user_extra_fields";

    /**
     * When both USERNAME and PASSWORD are non-empty, onCreate shows no form. It logs in directly
     * once the push token has been fetched.
     */
    public static final String USERNAME = "tag_username";
    public static final String PASSWORD = "tag_password";

    private static final String TAG_FRAGMENT_AUTH_TOKEN = "tag_auth_token_fragment";

    /**
     * onActivityResult only handles Google sign-in when the sign-in intent was started with this
     * request code.
     */
    protected static final int GOOGLE_SIGN_IN = 2;

    private RelativeLayout mLoadingView;

    /**
     * Copied from the intent in onCreate. It is passed to the login fragment and picks which web
     * view path prepareWebviewLogin loads.
     */
    private boolean loginWithoutSignUp = false;

    /**
     * The login, sign-up and auth-token fragments are built once in onCreate and reused, so
     * showing one again brings back the same instance. The web view fragment is rebuilt on each
     * callWebView.
     */
    private LoginFragment mLoginFragment;
    private SignUpFragment mSignUpFragment;
    private WebViewFragment mWebviewFragment;
    private AuthTokenFragment mAuthTokenFragment;
    private ObdeRixActivityCommunicator communicator;
    private CallbackManager mCallbackManager;
    /**
     * The Smart Lock helper loads saved credentials for the login form. Through
     * RemoteCredentialsSubscriber in doLogin, it also receives the username and password of each
     * password login, and it gets the first look at activity results that are not Google sign-in.
     */
    private SmartLockRemoteCredentials remoteCredentials;

    /**
     * All traces in this class share one Log.i tag, so the whole flow can be filtered together in
     * logcat.
     */
    private void logDebugWrapper(String debugAux) {
        Log.i("ObdeRix_ObdeRixActivity", debugAux);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The platform only accepts requestWindowFeature before content is added, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_obderix);

        // The communicator is created before the fragments because each fragment receives it in
        // newInstance.
        remoteCredentials = new SmartLockRemoteCredentials(this);

        communicator = new ObdeRixActivityCommunicator(this);

        Intent intent = getIntent();

        loginWithoutSignUp = intent.getBooleanExtra(LOGIN_WITHOUT_SIGNUP, false);
        boolean isGoogleEnabled = intent.getBooleanExtra(IS_GOOGLE_ENABLED, false);

        mLoginFragment = LoginFragment.newInstance(communicator, loginWithoutSignUp, isGoogleEnabled);

        // Capturing initial user data
        UserDataFields userDataFields = (UserDataFields) intent.getSerializableExtra(USER_EXTRA_FIELDS);
        mSignUpFragment = SignUpFragment.newInstance(communicator, isGoogleEnabled, userDataFields);
        mAuthTokenFragment = AuthTokenFragment.newIntance();

        // This overlay covers the body while a request runs. The show and hide helpers below
        // toggle it.
        mLoadingView = (RelativeLayout) findViewById(R.id.activity_obderix_loading);

        ((ImageView) findViewById(R.id.view_obderix_header_backbutton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.view_obderix_header_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWindow();
            }
        });

        // Facebook results are routed to mCallbackManager in onActivityResult, so the callback
        // must be registered before any Facebook login can start.
        registerFacebookCallback();

        final String username = intent.getStringExtra(USERNAME);
        final String password = intent.getStringExtra(PASSWORD);

        // TextUtils.isEmpty treats null and "" alike, so a missing extra falls through to the
        // sign-up and logged-user checks. doLogin reads the stored push token, which is why the
        // token is fetched before doLogin runs.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            PushAuthToken.fetchAuthToken(this, GloboIDSDK.getAppID(), new PushAuthToken.Callback() {
                @Override
                public void onComplete(String token) {
                    doLogin(username, password);
                    logDebugWrapper("PushAuthToken.fetchAuthToken - onComplete ");
                }

                @Override
                public void onFailure(Exception exception) {
                    communicator.onFailure(exception);
                    logDebugWrapper("PushAuthToken.fetchAuthToken - onFailure ");
                }
            });
            // Returning keeps the sign-up and logged-user paths from also running and placing a
            // second screen.
            return;
        }

        boolean signupScreen = intent.getBooleanExtra(START_SIGNUP_SCREEN, false);
        if (signupScreen) {
            prepareSignUp();
            return;
        }

        // Default path. A stored user is checked against the configured service id before any
        // screen is shown. With no stored user, prepareLogin starts the token check and then the
        // login screen.
        final ObdeRixManager manager = ObdeRixManager.getInstance();
        manager.getLoggedUser(this, new ObdeRixManager.UserCallback() {
            @Override
            public void onCompleted(final GloboUser user) {

                logDebugWrapper("manager.getLoggedUser - onCompleted ");
                if (user == null) {
                    prepareLogin();
                } else {
                    manager.checkIfUserIsAllowedToUseService(user, manager.getServiceId(), new UserServiceAuthorizationCallback() {
                        @Override
                        public void onAuthorized() {
                            // Below Lollipop an authorized stored user finishes the login at once.
                            // On newer versions the web view opens with path 6 and that user.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                getCommunicator().onLoginFinished(user);
                            } else {
                                getCommunicator().callWebView(6, user);
                            }
                            logDebugWrapper("manager.getLoggedUser - manager.checkIfUserIsAllowedToUseService - onAuthorized ");
                        }

                        @Override
                        public void onNotAuthorized() {
                            // A stored user without access to this service goes to the
                            // communicator instead of seeing the login form.
                            communicator.onUnauthorized(user);
                            logDebugWrapper("manager.getLoggedUser - manager.checkIfUserIsAllowedToUseService - onNotAuthorized ");
                        }

                        @Override
                        public void onFailure(ObdeRixException obdeRixException) {
                            communicator.onFailure(obdeRixException);
                            logDebugWrapper("manager.getLoggedUser - manager.checkIfUserIsAllowedToUseService - onFailure ");
                        }
                    });
                }
            }

            @Override
            public void onFailure(Exception exception) {
                communicator.onFailure(exception);
                logDebugWrapper("manager.getLoggedUser - onFailure ");
            }
        });
    }

    /**
     * On success, the Facebook access token is exchanged with the GloboID service for the
     * configured service id. The outcome ends in one of the communicator's finish or web view
     * methods.
     */
    private void registerFacebookCallback() {
        mCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        logDebugWrapper("registerFacebookCallback - onSuccess - init");
                        final AccessToken accessToken = loginResult.getAccessToken();

                        final ObdeRixManager manager = ObdeRixManager.getInstance();
                        final String serviceId = manager.getServiceId();

                        // The request runs on the io scheduler and its results are delivered on
                        // the main thread, because the communicator works with fragments and
                        // views.
                        GloboIDSDKService.authorizeByFacebook(accessToken, serviceId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer<AuthResult>() {
                                    @Override
                                    public void onCompleted() {
                                        logDebugWrapper("registerFacebookCallback - onSuccess - OnCompleted");
                                    }

                                    @Override
                                    public void onError(Throwable exception) {
                                        // A failed exchange does not end the flow. The raw
                                        // Facebook token is handed to the web view login, with no
                                        // user.
                                        communicator.loginWithFacebookOnWebview(accessToken.getToken());
                                        logDebugWrapper(String.format("registerFacebookCallback - onSuccess - onError - Error:%s - Stacktrace:%s", exception.getMessage(), Arrays.toString(exception.getStackTrace())));
                                    }

                                    @Override
                                    public void onNext(final AuthResult result) {
                                        // An authorized result finishes the login. Otherwise the
                                        // web view continues with both the Facebook token and the
                                        // user the service returned.
                                        if (result.isAuthorized()) {
                                            logDebugWrapper("registerFacebookCallback - onSuccess - OnNext - isAuthorized = true");
                                            communicator.onLoginFinished(result.getGloboUser());

                                        } else {
                                            communicator.loginWithFacebookOnWebview(accessToken.getToken(), result.getGloboUser());
                                            logDebugWrapper("registerFacebookCallback - onSuccess - OnNext - isAuthorized = false");
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the Facebook dialog only clears the overlay and leaves the
                        // current screen in place.
                        hideLoading();
                    }

                    @Override
                    public void onError(FacebookException ex) {
                        communicator.onFailure(ex);
                        logDebugWrapper("registerFacebookCallback - onSuccess - OnError");
                    }
                });
    }

    public ObdeRixActivityCommunicator getCommunicator() {
        return communicator;
    }

    /**
     * The login fragment is the callback behind every LoginOnGloboObserver built here, so the
     * results of both password and Google logins reach it.
     */
    public LoginOnGloboObserver.Callback getLoginCallback() {
        return mLoginFragment;
    }

    /**
     * With no stored push token, the disclaimer screen is shown and fetchAuthToken is then called
     * either way. On success, sign-up replaces the body with the close button shown and the back
     * button hidden. On failure, the device token is refreshed and the web view opens with path 2.
     */
    private void prepareSignUp() {
        logDebugWrapper("prepareSignUp - init");

        if (!PushAuthToken.hasAuthToken(this)) {
            hideLoading();
            showAuthTokenRequestDisclaimer();
        }

        PushAuthToken.fetchAuthToken(this, GloboIDSDK.getAppID(), new PushAuthToken.Callback() {
            @Override
            public void onComplete(String token) {
                logDebugWrapper("prepareSignUp - onComplete - init");
                showCloseButton();
                hideBackButton();
                showSignUp();
                hideLoading();
                logDebugWrapper("prepareSignUp - onComplete - end");
            }

            @Override
            public void onFailure(Exception exception) {
                resetToken();
                logDebugWrapper("prepareSignUp - onFailure - init");
                showCloseButton();
                callWebView(2);
                logDebugWrapper("prepareSignUp - onFailure - end");
            }
        });
    }

    /**
     * Same token check as prepareSignUp. Success leads to the native login form. Failure leads to
     * a token refresh and then the web view login.
     */
    private void prepareLogin() {
        logDebugWrapper("prepareLogin - init");

        if (!PushAuthToken.hasAuthToken(this)) {
            hideLoading();
            showAuthTokenRequestDisclaimer();
            logDebugWrapper("prepareLogin - !PushAuthToken.hasAuthToken");
        }

        PushAuthToken.fetchAuthToken(this, GloboIDSDK.getAppID(), new PushAuthToken.Callback() {
            @Override
            public void onComplete(String token) {
                prepareNativeLogin();
            }

            @Override
            public void onFailure(Exception exception) {
                resetToken();
                prepareWebviewLogin();
            }
        });
    }

    /**
     * Loads path 8 when login without sign-up was requested and path 5 otherwise. The early return
     * keeps the second callWebView from replacing the first.
     */
    private void prepareWebviewLogin() {
        logDebugWrapper("prepareLogin - PushAuthToken.fetchAuthToken - onFailure - init");
        showCloseButton();
        if (loginWithoutSignUp) {
            callWebView(8);
            return;
        }
        callWebView(5);
        logDebugWrapper("prepareLogin - PushAuthToken.fetchAuthToken - onFailure - end");
    }

    /**
     * Smart Lock is queried before showLogin runs. Its callbacks call showLogin themselves, which
     * is skipped when the form is already added, so they still reach the same form.
     */
    private void prepareNativeLogin() {
        logDebugWrapper("prepareLogin - PushAuthToken.fetchAuthToken - onComplete - init");
        hideBackButton();
        showCloseButton();
        hideLoading();
        loadRemoteCredentials();
        showLogin();
        logDebugWrapper("prepareLogin - PushAuthToken.fetchAuthToken - onComplete - end");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Whenever Validate reports a Facebook login, that session is logged out on every resume,
        // so each Facebook attempt starts from a logged-out state.
        if (Validate.isLoggedInFacebook()) {
            LoginManager.getInstance().logOut();
        }
    }

    @Override
    public void onBackPressed() {
        // Web history is walked back first. Only when the web view has no page to go back to does
        // back leave the current screen.
        if (isWebViewScreen() && mWebviewFragment.canGoBack()) {
            mWebviewFragment.goBack();
        } else {
            // A count of 1 or less means at most the first screen remains. Leaving it counts as a
            // cancel, so the login callback is told before finishing.
            boolean isFirstFragment = getFragmentManager().getBackStackEntryCount() <= 1;
            if (isFirstFragment) {
                GloboLoginCallback callback = ObdeRixManager.getInstance().getLoginCallback();
                if (callback != null) {
                    callback.onCancel();
                }
                finish();
            } else {
                super.onBackPressed();
            }
        }
        // The overlay is cleared after every back action, including the one that finishes the
        // activity.
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful Google result that has an account is exchanged for a GloboID login.
        // The status is logged whenever a result exists, success included. Other request codes go
        // to Smart Lock, then Facebook, then super, stopping at the first handler that returns
        // true.
        if (requestCode == GOOGLE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            if (result != null && result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                if (acct != null) {
                    GloboIDSDKService.authorizeByGoogle(acct.getIdToken(),
                            acct.getEmail(),
                            ObdeRixManager.getInstance().getServiceId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new LoginOnGloboObserver(getLoginCallback()));
                }
            }

            if (result != null) Logger.error(ObdeRixActivity.class, result.getStatus().toString());
        } else if (remoteCredentials.onActivityResult(requestCode, resultCode, data)) {
        } else if (mCallbackManager.onActivityResult(requestCode, resultCode, data)) {
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The close button reports a cancel to the login callback, when one is set, whatever screen is
     * showing. Back does this only from the first screen.
     */
    private void closeWindow() {
        hideLoading();
        finish();
        GloboLoginCallback callback = ObdeRixManager.getInstance().getLoginCallback();
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * A plain alert whose Ok button does nothing more than dismiss it.
     */
    public void showNoInternetDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.obderix_no_internet_alert_title).setMessage(R.string.obderix_no_internet_alert_msg).setPositiveButton("Ok", null).show();
    }

    /**
     * These view helpers go through runOnUiThread, so they can be called from any thread. On the
     * UI thread the change runs at once; otherwise it is posted.
     */
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        });
    }
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(View.GONE);
            }
        });
    }
    public void hideBackButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.view_obderix_header_backbutton).setVisibility(View.GONE);
            }
        });
    }
    public void showBackButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.view_obderix_header_backbutton).setVisibility(View.VISIBLE);
            }
        });
    }
    public void showCloseButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.view_obderix_header_close).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Used when no user or service id is known; both are passed to the fragment as null.
     */
    void callWebView(int path) {
        callWebView(path, null, null);
    }

    /**
     * A new web view fragment is created on each call, and an added one is removed first. The new
     * one replaces the body and goes on the back stack as "webview". commitAllowingStateLoss lets
     * this run from async callbacks even after the activity's state has been saved.
     */
    void callWebView(int path, GloboUser user, String serviceId) {
        if (hasFinished()) return;

        if (isWebViewScreen()) {
            getFragmentManager().beginTransaction().remove(mWebviewFragment).commitAllowingStateLoss();
        }

        mWebviewFragment = WebViewFragment.newInstance(communicator, path, user, serviceId);
        getFragmentManager().beginTransaction()
                .replace(R.id.activity_obderix_body, mWebviewFragment, TAG_FRAGMENT_WEBVIEW)
                .addToBackStack("webview").commitAllowingStateLoss();

        showBackButton();
    }

    /**
     * Skipped while the login fragment is already added, so repeated calls from Smart Lock or
     * onLoginAlreadyExists add no extra back stack entries. The fragment is returned either way,
     * so callers can fill it in.
     */
    public LoginFragment showLogin() {
        if (!hasFinished() && !isLoginScreen()) {
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.activity_obderix_body, mLoginFragment, TAG_FRAGMENT_LOGIN)
                    .addToBackStack("login").commitAllowingStateLoss();

            hideBackButton();
        }
        return mLoginFragment;
    }

    /**
     * isDestroyed exists only from API 17, so on older devices isFinishing alone decides.
     */
    boolean hasFinished() {
        boolean isDestroyed = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) isDestroyed = isDestroyed();
        return isFinishing() || isDestroyed;
    }

    /**
     * Each call adds a "signup" back stack entry. There is no check for the sign-up screen already
     * being shown.
     */
    public void showSignUp() {
        if (hasFinished()) return;

        getFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.activity_obderix_body, mSignUpFragment, TAG_FRAGMENT_REGISTRATION)
                .addToBackStack("signup").commitAllowingStateLoss();

        showBackButton();
    }

    /**
     * The disclaimer is committed without a back stack entry, and then the top entry, if there is
     * one, is popped. When the stack is empty, as on the first screen from onCreate, the pop does
     * nothing.
     */
    private void showAuthTokenRequestDisclaimer() {
        if (hasFinished()) return;

        getFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.activity_obderix_body, mAuthTokenFragment, TAG_FRAGMENT_AUTH_TOKEN)
                .commitAllowingStateLoss();
        getFragmentManager().popBackStack();
    }

    /**
     * A fragment counts as the current screen only while it is added to the activity.
     */
    private boolean isWebViewScreen() {
        return mWebviewFragment != null && mWebviewFragment.isAdded();
    }

    boolean isLoginScreen() {
        return mLoginFragment != null && mLoginFragment.isAdded();
    }

    /**
     * Moves to the login form if it is not already shown, then lets the fragment report that an
     * account exists for the given identifier.
     */
    public void onLoginAlreadyExists(String email_cpf) {
        showLogin().loginAlreadyExists(email_cpf);
    }

    /**
     * Without a stored push token the activity just finishes and no request is sent. Otherwise the
     * authentication request is made with the device token, the push token and the configured
     * service id.
     */
    void doLogin(final String username, final String password) {

        String pushToken = PushAuthToken.getAuthToken(this);

        if (pushToken == null) {
            if (!hasFinished()) {
                finish();
            }
            return;
        }

        String deviceToken = PushAuthToken.getDeviceToken();

        AuthenticationPayload payload = new AuthenticationPayload(username, password, ObdeRixManager.getInstance().getServiceId());

        ConnectableObservable<AuthResult> dispatcher = GloboIDSDKService.authenticate(payload, deviceToken, pushToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .publish();

        // The published observable feeds two subscribers: LoginOnGloboObserver delivers the result
        // to the login fragment, and RemoteCredentialsSubscriber gives the username and password
        // to Smart Lock. connect is called only after both have subscribed, so neither misses the
        // result.
        dispatcher.subscribe(new LoginOnGloboObserver(getLoginCallback()));
        dispatcher.subscribe(new RemoteCredentialsSubscriber(remoteCredentials, username, password));
        dispatcher.connect();
    }

    /**
     * The overlay covers the form while the Smart Lock request starts. A found credential fills
     * the form and, when autoLogin is set, is submitted at once through doLogin. A failure is only
     * logged and leaves the form empty.
     */
    private void loadRemoteCredentials() {
        remoteCredentials.load(new SmartLockRemoteCredentials.ResponseCallback() {

            @Override
            public void onStart() {
                showLoading();
                logDebugWrapper("loadRemoteCredentials - onStart ");
            }

            @Override
            public void onStarted() {
                hideLoading();
                logDebugWrapper("loadRemoteCredentials - onStarted ");
            }

            @Override
            public void onCredentialFound(Credential credential, boolean autoLogin) {
                logDebugWrapper("loadRemoteCredentials - onCredentialFound - init");
                hideLoading();
                String username = credential.getId();
                String password = credential.getPassword();
                showLogin().fillLoginAndPassword(username, password);
                if (autoLogin) doLogin(username, password);
                logDebugWrapper("loadRemoteCredentials - onCredentialFound - end");
            }

            @Override
            public void onFailure(final Exception e) {
                logDebugWrapper("loadRemoteCredentials - onFailure - init");
                hideLoading();
                String message = e.getMessage();
                Logger.error(ObdeRixActivity.class, "Credential error " + message, e);
            }
        });
    }

    /**
     * Called after a failed token fetch. It refreshes the Firebase device token, which in turn
     * requests a new push auth token.
     */
    private void resetToken() {
        getDeviceToken();
    }

    /**
     * When the instance id task fails, the chain stops here and no new auth token is requested.
     */
    private void getDeviceToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            logDebugWrapper("getInstanceId failed");
                            return;
                        }

                        PushAuthToken.setDeviceToken(task.getResult().getToken());

                        getNewAuthToken();
                    }
                });
    }

    /**
     * The stored auth token is reset and then fetched again with the SDK's stored context instead
     * of this activity. Both callbacks are empty, so nothing on screen changes when the fetch
     * ends.
     */
    private void getNewAuthToken() {
        PushAuthToken.resetAuthToken(GloboIDSDK.getContextRef().get());
        PushAuthToken.fetchAuthToken(GloboIDSDK.getContextRef().get(), GloboIDSDK.getAppID(), new PushAuthToken.Callback() {
            @Override
            public void onComplete(String token) {
            }

            @Override
            public void onFailure(Exception exception) {
            }
        });
    }
}
