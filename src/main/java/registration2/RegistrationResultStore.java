/*
 * Turns registration state callbacks into a LiveData flag, true only when the user has opted in
 * and accepted the terms.
 */
package registration2;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dralelio.user_registration.controller.RegistrationStateListener;

import org.jetbrains.annotations.NotNull;

public final class RegistrationResultStore implements RegistrationStateListener {
    @NotNull
    public final MutableLiveData<Boolean> registered = new MutableLiveData<>();

    @Override
    public void onStateChanged(boolean userIsOptedIn, boolean userHasAcceptedTerms) {
        // MutableLiveData.setValue must be called on the main thread.
        registered.setValue(userIsOptedIn && userHasAcceptedTerms);
    }
}
