/*
 * Receives the result of a login request as an rx Observer and routes it to a Callback, which
 * LoginFragment implements. onNext picks one of three outcomes and records a screenview for it.
 * onError shows a form error or an association dialog for the known auth exceptions and reports
 * anything else to the login callback held by ObdeRixManager. Both onError and onCompleted drop
 * the Callback reference, so one observer serves a single request.
 */
package com.selvoro.globoidsdk.view;

import com.selvoro.globoidsdk.ObdeRixManager;
import com.selvoro.globoidsdk.GloboIDSDK;
import com.selvoro.globoidsdk.GloboLoginCallback;
import com.selvoro.globoidsdk.eventtracker.EventTracker;
import com.selvoro.globoidsdk.exception.ObdeRixAuthResponseException;
import com.selvoro.globoidsdk.exception.ObdeRixAuthResponseFormException;
import com.selvoro.globoidsdk.exception.ObdeRixExternalProviderTypeAlreadyAssociatedException;
import com.selvoro.globoidsdk.model.AuthResult;
import com.selvoro.globoidsdk.model.GloboUser;

import rx.Observer;

class LoginOnGloboObserver implements Observer<AuthResult> {

    /**
     * Operations the observer needs from the login view; getEventTrackerObject supplies the object
     * name for screenview events.
     */
    public interface Callback {

        void showFormErrorMessage(String message);

        void hideFormErrorMessage();

        void onPendingActivation(GloboUser user);

        void onUnauthorized(GloboUser globoUser);

        void onLoginFinished(GloboUser globoUser);

        String getEventTrackerObject();

        void showExternalProviderAssociationErrorDialog(final String message, String email);
    }

    private Callback mCallback;

    LoginOnGloboObserver(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onCompleted() {
        // Releases the view reference once the stream ends.
        mCallback = null;
    }

    @Override
    public void onError(final Throwable e) {

        final GloboLoginCallback callback = ObdeRixManager.getInstance().getLoginCallback();

        try {

            if (e instanceof ObdeRixAuthResponseException) {

                mCallback.showFormErrorMessage(e.getMessage());

            } else if (e instanceof ObdeRixAuthResponseFormException) {

                mCallback.showFormErrorMessage(e.getMessage());

            } else if (e instanceof ObdeRixExternalProviderTypeAlreadyAssociatedException) {

                final String email = ((ObdeRixExternalProviderTypeAlreadyAssociatedException) e).getEmail();

                mCallback.showExternalProviderAssociationErrorDialog(e.getMessage(), email);
            } else {
                // Other errors are unwrapped one level, so a wrapper around an IOException reports
                // the IOException itself.
                Throwable exception = e;
                if (e.getCause() != null) {
                    exception = e.getCause();
                }
                if (callback != null) {
                    // A cause that is not an Exception fails this cast; the catch below then
                    // reports the resulting error wrapped in a new Exception.
                    callback.onFailure((Exception) exception);
                }
            }
        } catch (final Throwable t) {
            if (callback != null) {
                callback.onFailure(new Exception(t));
            }
        }

        mCallback = null;
    }

    @Override
    public void onNext(final AuthResult result) {

        final GloboUser user = result.getGloboUser();

        // Checked in order: a user with a glbId who is not authorized, then pending activation,
        // then success; for example, an unauthorized result whose user has no glbId and is not
        // pending reaches the success branch.
        if (user.getGlbId() != null && !result.isAuthorized()) {
            // collect screenview
            EventTracker.screenview(GloboIDSDK.getAppID(), mCallback.getEventTrackerObject(), "unauthorized", "", null);
            mCallback.onUnauthorized(user);

        } else if (result.isPendingActivation()) {

            // collect screenview
            EventTracker.screenview(GloboIDSDK.getAppID(), mCallback.getEventTrackerObject(),
                    "pending activation", "", null);
            mCallback.onPendingActivation(user);

        } else {

            // collect screenview
            EventTracker.screenview(GloboIDSDK.getAppID(), mCallback.getEventTrackerObject(),
                    "login success", "", null);
            mCallback.onLoginFinished(user);
        }
    }
}
