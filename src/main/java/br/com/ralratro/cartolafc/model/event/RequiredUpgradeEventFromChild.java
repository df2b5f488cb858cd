/*
 * Error event built on MainErrorEvent; the constructors can pass an error type, and also a
 * message, to the inherited setters, while the no-argument form sets nothing.
 */
package br.com.ralratro.cartolafc.model.event;

public class RequiredUpgradeEventFromChild extends MainErrorEvent{
    public RequiredUpgradeEventFromChild(){}

    public RequiredUpgradeEventFromChild(int errorType){
        setErrorType(errorType);
    }

    public RequiredUpgradeEventFromChild(int errorType, String message){
        setErrorType(errorType);
        setMessage(message);
    }
}
