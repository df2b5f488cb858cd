/*
 * Implements ValidateFieldsView by storing each call in LiveData: showError publishes a message
 * and hide clears it with null.
 */
package app.roundrobin.validation2;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.controller.ValidateFieldsView;

import org.jetbrains.annotations.NotNull;

public final class ValidationFieldsPresenter implements ValidateFieldsView {

    @NotNull
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> validatedLiveData = new MutableLiveData<>();

    @Override
    public final void showError(String message) {
        errorMessage.setValue(message);
    }

    @Override
    public final void showProgress() {
        // Progress is shown by setting validatedLiveData to true. No method here sets it back to
        // false.
        validatedLiveData.setValue(Boolean.TRUE);
    }

    @Override
    public final void hide() {
        errorMessage.setValue(null);
    }
}
