/*
 * Tracks whether the name, email and password inputs are valid and publishes a button state to
 * stateLiveData after each change. Each setter updates one flag, or all of them, and then calls
 * emitState, which passes true only when all three flags are true. The Type chosen at construction
 * decides whether the published state is CreateOrReactivateButton or EditButton.
 */
package app.registration;

import androidx.lifecycle.MutableLiveData;

import buttons.ButtonState;

import com.selvoro.cartolafc.teamview.registration.navigator.Type;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class RegistrationStateHolder implements InitialStateRepository {
    public boolean emailValid;
    public boolean nameValid;
    public boolean passwordValid;
    @NotNull
    public final MutableLiveData<ButtonState> stateLiveData;
    @NotNull
    public final Type type;

    public RegistrationStateHolder(Type type) {
        this.nameValid = false;
        this.emailValid = false;
        this.passwordValid = false;
        this.type = type;
        // A MutableLiveData built with no argument holds no value, so observers receive nothing
        // until the first setter or emitState call.
        this.stateLiveData = new MutableLiveData<>();
    }

    @Override
    public final void setNameValid() {
        this.nameValid = true;
        emitState();
    }

    @Override
    public final void setEmailValid() {
        this.emailValid = true;
        emitState();
    }

    @Override
    public final void setPasswordValid() {
        this.passwordValid = true;
        emitState();
    }

    @Override
    public final void emitState() {
        ButtonState state;
        // CREATION and REACTIVATION share one state class; for example, with name and email valid
        // but password not, the state is built with false.
        switch (type) {
            case CREATION:
            case REACTIVATION:
                state = new ButtonState.CreateOrReactivateButton(nameValid && emailValid && passwordValid);
                break;
            case EDITION:
                state = new ButtonState.EditButton(nameValid && emailValid && passwordValid);
                break;
            default:
                // Any other Type constant ends here; a null type instead throws
                // NullPointerException at the switch.
                throw new NoWhenBranchMatchedException();
        }
        // setValue is LiveData's main-thread setter, so every setter above must run on the main
        // thread.
        this.stateLiveData.setValue(state);
    }

    @Override
    public final void setNameInvalid() {
        this.nameValid = false;
        emitState();
    }

    @Override
    public final void setEmailInvalid() {
        this.emailValid = false;
        emitState();
    }

    @Override
    public final void setAllValid() {
        this.nameValid = true;
        this.emailValid = true;
        this.passwordValid = true;
        emitState();
    }
}
