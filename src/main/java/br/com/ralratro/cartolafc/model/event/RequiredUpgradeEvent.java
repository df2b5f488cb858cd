package br.com.ralratro.cartolafc.model.event;

/**
 * The API asks for a newer app (status 426).
 */
public class RequiredUpgradeEvent extends MainErrorEvent {

    public RequiredUpgradeEvent() {
    }

    public RequiredUpgradeEvent(int errorType) {
        setErrorType(errorType);
    }
}
