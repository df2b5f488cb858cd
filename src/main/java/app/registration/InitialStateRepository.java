package app.registration;

/**
 * Holds which registration fields are valid and publishes the resulting button state.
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
