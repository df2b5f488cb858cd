/*
 * Connects the login activity's screens to the SDK's account storage and callbacks. Each UI event
 * becomes either a direct activity call, a web-view page, or an account write through
 * AccountService. Account writes run on the io scheduler and deliver on the main thread to inner
 * subscribers. Those subscribers report to the manager's login callback and usually close the
 * activity. The activity reference is held for the object's whole life. The activation email and
 * password are stored between onPendingActivation and onPendingActivationFinished, so those two
 * must be called in that order.
 */
package com.selvoro.globoidsdk.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.selvoro.globoidsdk.ObdeRixManager;
import com.selvoro.globoidsdk.GloboLoginCallback;
import com.selvoro.globoidsdk.GloboLogoutCallback;
import com.selvoro.globoidsdk.R;
import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.model.ErrorType;
import com.selvoro.globoidsdk.model.GloboUser;
import com.selvoro.globoidsdk.service.AccountService;
import com.selvoro.globoidsdk.usertracing.UserTracing;
import com.selvoro.globoidsdk.util.Validate;
import com.google.android.gms.auth.api.Auth;

import java.util.Arrays;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class ObdeRixActivityCommunicator {

    /**
     * Every UI call delegates here. It is final and set in the constructor, yet
     * onLoginAlreadyExists, hasFinished and the dialog method still guard against null.
     */
    private final ObdeRixActivity mActivity;

    /**
     * Written by onPendingActivation and read by onPendingActivationFinished to retry the login;
     * null until the first write.
     */
    private String mActivationEmail;

    private String mActivationPass;

    ObdeRixActivityCommunicator(ObdeRixActivity activity) {
        mActivity = activity;
    }

    /**
     * Shows loading, then stores the account. subscribeOn moves the write to the io scheduler
     * wherever it sits in the chain, while observeOn puts the subscriber's callbacks on the main
     * thread.
     */
    void onLoginFinished(GloboUser globoUser) {
        showLoading();

        AccountService.addAccountFromGloboUser(mActivity, globoUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FinishFlowSubscriber(globoUser));
    }

    /**
     * Uses the same write as onLoginFinished, but its subscriber reports success without finishing
     * the activity.
     */
    void onLoginProvisioningFinished(GloboUser globoUser) {
        showLoading();

        AccountService.addAccountFromGloboUser(mActivity, globoUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FinishFlowProvisioningSubscriber(globoUser));
    }

    /**
     * Both the success and the failure outcome are forwarded to the manager's logout callback, and
     * both then close the activity.
     */
    void onLogout() {
        ObdeRixManager.getInstance().logOut(mActivity, new GloboLogoutCallback() {
            @Override
            public void onLoggedOut() {
                ObdeRixManager.getInstance().getLogoutCallback().onLoggedOut();
                mActivity.finish();
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                ObdeRixManager.getInstance().getLogoutCallback().onFailure(exception);
                mActivity.finish();
            }
        });
    }

    void onSignUp() {
        mActivity.showSignUp();
    }

    void onSignIn() {
        mActivity.showLogin();
    }

    /**
     * Also reached from the forgot-password button of the association error dialog.
     */
    void onRememberPassword() {
        mActivity.callWebView(4);
    }

    /**
     * The Runnable checks connectivity when it runs, not when it is built. When offline it reports
     * NO_INTERNET_EXCEPTION only if a login callback is set; when online it opens page 6 with the
     * user.
     */
    void onUnauthorized(final GloboUser globoUser) {

        Subscriber<Object> subscriber = new CallbackSubscriber<>(new Runnable() {
            @Override
            public void run() {
                if (!Validate.hasInternetConnection(mActivity)) {
                    GloboLoginCallback callback = ObdeRixManager.getInstance().getLoginCallback();
                    if (callback != null) {
                        callback.onFailure(ObdeRixException.NO_INTERNET_EXCEPTION);
                    }
                } else {
                    mActivity.callWebView(6, globoUser, null);
                }
            }
        });

        // An already logged-in user skips the account write and runs the callback at once;
        // otherwise it runs only after the write emits, and a failed write is reported as a failure.
        if (ObdeRixManager.getInstance().isLogged(mActivity)) {
            // Called directly on the caller's thread, so the Runnable runs synchronously before
            // this method returns.
            subscriber.onNext(null);
        } else {
            AccountService.addAccountFromGloboUser(mActivity, globoUser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        }
    }

    /**
     * Credentials are kept in plain fields so the login can be replayed once activation finishes.
     */
    void onPendingActivation(final GloboUser globoUser, String email, String password) {
        mActivationEmail = email;
        mActivationPass = password;

        mActivity.callWebView(7, globoUser, null);

    }

    /**
     * The retry runs only while the activity is alive. Without a prior onPendingActivation,
     * doLogin receives nulls.
     */
    void onPendingActivationFinished() {
        if (mActivity != null && !mActivity.isFinishing()) {
            doLogin(mActivationEmail, mActivationPass);
        }
    }

    /**
     * Does nothing when there is no activity.
     */
    void onLoginAlreadyExists(String processExternalProvidersHash) {
        if (mActivity == null) {
            return;
        }

        mActivity.onLoginAlreadyExists(processExternalProvidersHash);
    }

    /**
     * On success it unsubscribes, reports the user to the login callback, then finishes and hides
     * loading. On error it finishes and reports an ERROR_TYPE_FETCHUSER failure that wraps the
     * cause.
     */
    private class FinishFlowSubscriber extends Subscriber<Void> {

        private final GloboUser mGloboUser;

        FinishFlowSubscriber(GloboUser globoUser) {
            // The login callback is told of success only once the account is stored.
            mGloboUser = globoUser;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mActivity.finish();
            ObdeRixManager.getInstance().getLoginCallback().onFailure(new ObdeRixException("Could not log in user", ErrorType.ERROR_TYPE_FETCHUSER, e));
        }

        @Override
        public void onNext(Void unused) {
            // Unsubscribing first means only the first emission is handled.
            unsubscribe();
            ObdeRixManager.getInstance().getLoginCallback().onCompleted(mGloboUser);
            mActivity.finish();
            hideLoading();
        }
    }

    /**
     * Same as FinishFlowSubscriber except that success leaves the activity open; errors still
     * finish it.
     */
    private class FinishFlowProvisioningSubscriber extends Subscriber<Void> {

        private final GloboUser mGloboUser;

        FinishFlowProvisioningSubscriber(GloboUser globoUser) {
            // The login callback is told of success only once the account is stored.
            mGloboUser = globoUser;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mActivity.finish();
            ObdeRixManager.getInstance().getLoginCallback().onFailure(new ObdeRixException("Could not log in user", ErrorType.ERROR_TYPE_FETCHUSER, e));
        }

        @Override
        public void onNext(Void unused) {
            unsubscribe();
            ObdeRixManager.getInstance().getLoginCallback().onCompleted(mGloboUser);
            hideLoading();
        }
    }

    // Runs the callback once on the first emitted item, then unsubscribes
    private class CallbackSubscriber<T> extends Subscriber<T> {

        private final Runnable callback;

        CallbackSubscriber(Runnable callback) {
            this.callback = callback;
        }

        @Override
        public void onCompleted() {

        }

        /**
         * Routes through the outer onFailure, which hides loading, notifies the callback if one is
         * set and finishes the activity.
         */
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            ObdeRixActivityCommunicator.this.onFailure(new ObdeRixException("Could not log in user", ErrorType.ERROR_TYPE_FETCHUSER, e));
        }

        @Override
        public void onNext(T ignored) {
            // Exceptions from the callback are printed and swallowed so they never reach onError.
            // The finally block unsubscribes either way.
            try {
                callback.run();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                unsubscribe();
            }
        }
    }

    void showLoading() {
        mActivity.showLoading();
    }

    void hideLoading() {
        mActivity.hideLoading();
    }

    void hideBackButton() {
        mActivity.hideBackButton();
    }

    void showBackButton() {
        mActivity.showBackButton();
    }

    void renderLogin() {
        mActivity.showLogin();
    }

    void showNoInternetDialog() {
        mActivity.showNoInternetDialog();
    }

    /**
     * Hides loading first, calls the login callback only if one is set, and calls finish only if
     * the activity is not already finishing.
     */
    public void onFailure(Exception exception) {
        exception.printStackTrace();
        hideLoading();
        GloboLoginCallback callback = ObdeRixManager.getInstance().getLoginCallback();
        if (callback != null) {
            callback.onFailure(exception);
        }
        if (!mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    void showCloseButton() {
        mActivity.showCloseButton();
    }

    /**
     * When a user is given, the account write is fire-and-forget: its item is ignored and errors
     * are only printed. Page 1 opens at once with the email, without waiting for the write.
     */
    void loginWithFacebookOnWebview(String email, final GloboUser globoUser) {

        if (globoUser != null) {
            AccountService.addAccountFromGloboUser(mActivity, globoUser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object ignored) {
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }

        mActivity.callWebView(1, null, email);
    }

    /**
     * Plain delegation to the activity's one-argument callWebView.
     */
    void callWebView(int page) {
        mActivity.callWebView(page);
    }

    /**
     * Opens the page with the user and a null email.
     */
    void callWebView(int option, GloboUser globoUser) {
        mActivity.callWebView(option, globoUser, null);
    }

    /**
     * Passes a null user, so no account write happens.
     */
    void loginWithFacebookOnWebview(String email) {
        loginWithFacebookOnWebview(email, null);
    }

    /**
     * Records a tracing event, then starts the Google sign-in intent from a new API client wrapper
     * with request code 2. The result comes back through the activity's onActivityResult.
     */
    @SuppressWarnings("deprecation")
    void loginWithGoogle() {
        UserTracing.getCallback().onGoogleLogin();
        final ObdeRixGoogleApiWrapper wrapper = new ObdeRixGoogleApiWrapper(mActivity);
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(wrapper.getClient());
        mActivity.startActivityForResult(signInIntent, 2);
    }

    /**
     * Records a tracing event, then asks Facebook for the email and public_profile read
     * permissions.
     */
    void loginWithFacebook() {
        UserTracing.getCallback().onFacebookLogin();
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("email", "public_profile"));
    }

    /**
     * A missing activity counts as finished.
     */
    boolean hasFinished() {
        return mActivity == null || mActivity.hasFinished();
    }

    /**
     * Shows nothing when there is no activity. The message is rendered as HTML. The access button
     * forwards the hash and the forgot-password button opens password recovery, and each one
     * dismisses the dialog.
     */
    void showExternalProviderAssociationErrorDialog(String message, final String processExternalProvidersHash) {
        if (mActivity != null) {
            final View view = View.inflate(mActivity, R.layout.dialog_obderix_external_providers_association_error, null);
            final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                    .setView(view)
                    .create();

            TextView messageTextView = ((TextView) view.findViewById(R.id.obderix_dialog_association_error_message));
            messageTextView.setText(Html.fromHtml(message));

            view.findViewById(R.id.obderix_dialog_access_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLoginAlreadyExists(processExternalProvidersHash);
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.obderix_dialog_forgot_password_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRememberPassword();
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Also used by onPendingActivationFinished to replay the stored credentials.
     */
    void doLogin(String email, String password) {
        mActivity.doLogin(email, password);
    }
}
