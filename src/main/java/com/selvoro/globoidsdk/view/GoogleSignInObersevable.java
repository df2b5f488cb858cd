/*
 * Receives AuthResult values from an rx stream and passes them to the communicator: an authorized
 * result delivers its user as a finished login, while an unauthorized result or a stream error is
 * reported as a failure.
 */
package com.selvoro.globoidsdk.view;

import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.model.AuthResult;
import com.selvoro.globoidsdk.model.ErrorType;

import rx.Observer;

class GoogleSignInObersevable implements Observer<AuthResult> {

    private final ObdeRixActivityCommunicator communicator;

    GoogleSignInObersevable(ObdeRixActivityCommunicator comm) {
        communicator = comm;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Wraps the throwable in a plain Exception before handing it on.
        communicator.onFailure(new Exception(e));
    }

    @Override
    public void onNext(AuthResult authResult) {
        if (authResult.isAuthorized()) {
            communicator.onLoginFinished(authResult.getGloboUser());
        } else {
            communicator.onFailure(new ObdeRixException(ErrorType.ERROR_TYPE_FETCHUSER));
        }
    }
}
