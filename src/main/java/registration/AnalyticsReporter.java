package registration;

/**
 * The league registration form's filled flags, one setter a field, each emitting the button's state
 * (RegistrationFormViewModel); the name, description, privacy and captain-mode controllers mark their field.
 */
public interface AnalyticsReporter {
    void markAllFilled();

    void emitState();

    void clearName();

    void acceptTerms();

    void markNameFilled();

    void markImageFilled();

    void clearDescription();

    void markDescriptionFilled();
}
