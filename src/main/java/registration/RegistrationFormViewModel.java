/*
 * Tracks four completion flags of a registration form and publishes a new button state after every
 * change. Each mutator sets or clears one flag and then calls emitState. emitState picks a create
 * or edit button from the type fixed at construction and builds it with true only when all four
 * flags are true.
 */
package registration;

import androidx.lifecycle.MutableLiveData;

import app.button.state.ButtonState;

import com.selvoro.cartolafc.league.registration.navigator.Type;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class RegistrationFormViewModel implements AnalyticsReporter {

    @NotNull
    public final Type type;

    // Field
    @NotNull
    public final MutableLiveData<ButtonState> stateLiveData;
    /**
     * All flags start false, so the first emitState builds its state with false.
     */
    public boolean nameFilled = false;
    public boolean descriptionFilled = false;
    public boolean imageFilled = false;
    public boolean termsAccepted = false;

    // Constructor
    public RegistrationFormViewModel(@NotNull Type type) {
        this.type = type;
        // Holds no value until the first flag change or emitState call.
        stateLiveData = new MutableLiveData<>();
    }

    // Callback
    @Override
    public void markAllFilled() {
        nameFilled = descriptionFilled = imageFilled = termsAccepted = true;
        emitState();
    }

    // Callback
    @Override
    public void emitState() {
        final ButtonState state;
        // A type other than CREATION or EDITION throws before setValue, so the previous state
        // stays in place.
        switch (type) {
            case CREATION:
                state = new ButtonState.CreateButton(
                        nameFilled && descriptionFilled && imageFilled && termsAccepted
                );
                break;
            case EDITION:
                state = new ButtonState.EditButton(
                        nameFilled && descriptionFilled && imageFilled && termsAccepted
                );
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // LiveData.setValue must be called on the main thread, so every mutator here must be as
        // well.
        stateLiveData.setValue(state);
    }

    // Callback
    @Override
    public void clearName() {
        // Clearing any one flag makes the next state false even when the other three flags are
        // true.
        nameFilled = false;
        emitState();
    }

    // Callback
    @Override
    public void acceptTerms() {
        termsAccepted = true;
        emitState();
    }

    // Callback
    @Override
    public void markNameFilled() {
        nameFilled = true;
        emitState();
    }

    // Callback
    @Override
    public void markImageFilled() {
        imageFilled = true;
        emitState();
    }

    // Callback
    @Override
    public void clearDescription() {
        descriptionFilled = false;
        emitState();
    }

    // Callback
    @Override
    public void markDescriptionFilled() {
        descriptionFilled = true;
        emitState();
    }

}
