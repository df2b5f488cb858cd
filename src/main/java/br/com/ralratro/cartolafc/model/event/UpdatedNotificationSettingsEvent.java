/*
 * Event carrying one final boolean, fixed at construction and read through isReceiverNotification.
 */
package br.com.ralratro.cartolafc.model.event;

public class UpdatedNotificationSettingsEvent {

    private final boolean receiverNotification;

    public UpdatedNotificationSettingsEvent(boolean receiverNotification) {
        this.receiverNotification = receiverNotification;
    }

    public boolean isReceiverNotification() {
        return receiverNotification;
    }
}
