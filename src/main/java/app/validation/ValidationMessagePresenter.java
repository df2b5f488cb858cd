/*
 * Exposes field validation errors as LiveData: showError posts the message text and hide posts
 * null, which observers read as no error.
 */
package app.validation;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.controller.FieldErrorView;

import org.jetbrains.annotations.NotNull;

public final class ValidationMessagePresenter implements FieldErrorView {
    @NotNull
    public final MutableLiveData<String> messages = new MutableLiveData<>();

    @Override
    public void showError(String str) {
        messages.setValue(str);
    }

    @Override
    public void hide() {
        messages.setValue(null);
    }
}
