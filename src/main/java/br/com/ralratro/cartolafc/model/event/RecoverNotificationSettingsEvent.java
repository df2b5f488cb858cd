/*
 * Pairs a list of urban items with a notification flag; both fields are final and set once at
 * construction, and the list is returned as the same reference the constructor received.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.UrbanVO;

import java.util.List;

public class RecoverNotificationSettingsEvent {
    private final List<UrbanVO> urbanVOList;
    private final boolean receiverNotification;

    public RecoverNotificationSettingsEvent(final List<UrbanVO> urbanVOList, final boolean receiverNotification) {
        this.urbanVOList = urbanVOList;
        this.receiverNotification = receiverNotification;
    }

    public List<UrbanVO> getUrbanVOList() {
        return urbanVOList;
    }

    public boolean isReceiverNotification() {
        return receiverNotification;
    }
}
