package app.registration;

/**
 * The registration form's validity flags, from which the action button's state is emitted.
 */
public interface InitialStateRepository {

    void setNameValid();

    void setEmailValid();

    void setPasswordValid();

    void emitState();

    void setNameInvalid();

    void setEmailInvalid();

    void setAllValid();
}
